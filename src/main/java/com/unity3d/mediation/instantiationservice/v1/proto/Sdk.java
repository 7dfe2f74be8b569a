/*
 * Parses the configuration service's JSON answer into a ConfigurationResponse, its optional AdUnit
 * and that unit's list of AdSources. All parsing happens in the constructors, so the getters only
 * return values that are already read. Required fields are read with get* or Enum.valueOf, so a
 * missing field or an unknown enum name throws. parseFrom turns either kind of failure into an
 * IOException. Optional fields use opt*, which yields an empty string, false or 0 when the field
 * is absent.
 */
package com.unity3d.mediation.instantiationservice.v1.proto;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The configuration service's messages, read from their JSON form. */
public final class Sdk {
    /**
     * Only the nested message classes are meant to be used; Sdk itself is never instantiated.
     */
    private Sdk() {
    }

    /** The configuration service's answer for one ad unit. */
    public static final class ConfigurationResponse {
        /**
         * The raw text is kept so that toString returns exactly the JSON that was received.
         */
        private final String json;
        private final String configurationId;
        private final String isoCountryCode;
        private final boolean enableImpressionReporting;
        @Nullable
        private final AdUnit adUnit;

        private ConfigurationResponse(String json, JSONObject message) throws JSONException {
            this.json = json;
            // configurationId is required: getString throws a JSONException when it is missing.
            configurationId = message.getString("configurationId");
            // optString gives an empty string when the country code is absent.
            isoCountryCode = message.optString("isoCountryCode");
            // When the flag is absent, optBoolean gives false, so impression reporting stays off.
            enableImpressionReporting = message.optBoolean("enableImpressionReporting");
            JSONObject unit = message.optJSONObject("adUnit");
            // A missing adUnit yields null rather than a parse failure, so callers must check
            // getAdUnit.
            adUnit = unit == null ? null : new AdUnit(unit);
        }

        /** Reads a response; one that is no such message is an IOException. */
        public static ConfigurationResponse parseFrom(String json) throws IOException {
            try {
                return new ConfigurationResponse(json, new JSONObject(json));
            } catch (JSONException | IllegalArgumentException e) {
                throw new IOException("Malformed configuration response: " + e.getMessage(), e);
            }
        }

        public String getConfigurationId() {
            return configurationId;
        }

        public String getIsoCountryCode() {
            return isoCountryCode;
        }

        public boolean getEnableImpressionReporting() {
            return enableImpressionReporting;
        }

        /** The requested ad unit, or null where the service holds no such unit. */
        @Nullable
        public AdUnit getAdUnit() {
            return adUnit;
        }

        @Override
        public String toString() {
            return json;
        }

        public static final class AdUnit {
            private final Enums.AdUnitFormat adUnitFormat;
            private final String adUnitName;
            private final List<AdSource> adSources = new ArrayList<>();

            AdUnit(JSONObject message) throws JSONException {
                // The format is required and must match an enum name exactly.
                adUnitFormat = Enums.AdUnitFormat.valueOf(message.getString("adUnitFormat"));
                adUnitName = message.optString("adUnitName");
                JSONArray sources = message.optJSONArray("adSources");
                // When adSources is absent, the null check in the condition leaves an empty
                // waterfall. Otherwise the array's order is kept.
                for (int i = 0; sources != null && i < sources.length(); i++) {
                    // Any element that is not a JSON object throws, and that fails the whole
                    // response.
                    adSources.add(new AdSource(sources.getJSONObject(i)));
                }
            }

            public Enums.AdUnitFormat getAdUnitFormat() {
                return adUnitFormat;
            }

            public String getAdUnitName() {
                return adUnitName;
            }

            /** The waterfall: the ad sources in the order they are to be tried. */
            public List<AdSource> getAdSources() {
                // Callers get a read-only view of the list, not a copy.
                return Collections.unmodifiableList(adSources);
            }
        }

        public static final class AdSource {
            private final String adSourceId;
            private final String adNetwork;
            private final Enums.UsageType usageType;
            private final String adSourceName;
            private final Enums.AdSourceType adSourceType;
            private final String lineItemId;
            private final String lineItemName;
            private final Enums.LineItemPriority lineItemPriority;
            private final long revenueMicros;
            private final int currency;
            private final int precision;
            private final Map<String, String> parameters = new HashMap<>();

            AdSource(JSONObject message) throws JSONException {
                // The required fields are adSourceId, adNetwork, usageType, adSourceType and
                // lineItemPriority. The last three must also be exact enum names.
                adSourceId = message.getString("adSourceId");
                adNetwork = message.getString("adNetwork");
                usageType = Enums.UsageType.valueOf(message.getString("usageType"));
                adSourceName = message.optString("adSourceName");
                adSourceType = Enums.AdSourceType.valueOf(message.getString("adSourceType"));
                lineItemId = message.optString("lineItemId");
                lineItemName = message.optString("lineItemName");
                lineItemPriority = Enums.LineItemPriority.valueOf(message.getString("lineItemPriority"));
                // The numeric fields default to 0 when they are absent.
                revenueMicros = message.optLong("revenueMicros");
                currency = message.optInt("currency");
                precision = message.optInt("precision");
                JSONObject values = message.optJSONObject("parameters");
                if (values != null) {
                    for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Parameters go into a HashMap, so the order of keys in the JSON is not
                        // kept.
                        parameters.put(key, values.getString(key));
                    }
                }
            }

            public String getAdSourceId() {
                return adSourceId;
            }

            /** The name of the network whose adapter serves this source. */
            public String getAdNetwork() {
                return adNetwork;
            }

            public Enums.UsageType getUsageType() {
                return usageType;
            }

            public String getAdSourceName() {
                return adSourceName;
            }

            public Enums.AdSourceType getAdSourceType() {
                return adSourceType;
            }

            public String getLineItemId() {
                return lineItemId;
            }

            public String getLineItemName() {
                return lineItemName;
            }

            public Enums.LineItemPriority getLineItemPriority() {
                return lineItemPriority;
            }

            public long getRevenueMicros() {
                return revenueMicros;
            }

            /** The revenue's currency, by its ISO 4217 numeric code. */
            public int getCurrency() {
                return currency;
            }

            /** How exact the revenue is, by number. */
            public int getPrecision() {
                return precision;
            }

            /** What the network's adapter needs to load this source. */
            public Map<String, String> getParameters() {
                // Callers get a read-only view of the parameters map.
                return Collections.unmodifiableMap(parameters);
            }
        }
    }
}
