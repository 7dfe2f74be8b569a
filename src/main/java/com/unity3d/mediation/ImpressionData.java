/*
 * Holds one impression's fields as a map from name to string and renders them as a JSON object.
 * The Builder's public fields are filled in while an ad loads. build copies each field that is not
 * null, in a fixed order, into a new map. Fields left unset are therefore absent from the JSON
 * rather than present as null.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** What is known of one shown ad: its ad unit, the ad source that filled it and its revenue. */
public final class ImpressionData {
    /**
     * The map holds only fields that were set; build decides both its contents and its key order.
     */
    private final Map<String, String> values;

    private ImpressionData(Map<String, String> values) {
        this.values = values;
    }

    /** The fields that are set, as one JSON object. */
    @NonNull
    public String getJsonRepresentation() {
        // The string is built afresh from the map on each call. If no field was set, the result is
        // an empty object, {}.
        return new JSONObject(values).toString();
    }

    /** Collects the fields while an ad loads: the ad unit's first, the ad source's once it fills. */
    public static final class Builder {
        public String adUnitId;
        public String adUnitName;
        public String adUnitFormat;
        public String appVersion;
        public String deviceId;
        public String country;
        public String impressionId;
        public String adSourceName;
        public String adSourceInstance;
        public String adSourceType;
        public String revenue;
        public String revenueMicros;
        public String precision;
        public String currency;
        public String lineItemId;
        public String lineItemName;
        public String lineItemPriority;

        /**
         * Stores the enum's name, such as INTERSTITIAL, as the reported string.
         */
        public void setAdUnitFormat(Enums.AdUnitFormat format) {
            adUnitFormat = format.name();
        }

        @NonNull
        public ImpressionData build() {
            // LinkedHashMap keeps keys in the order of the put calls below.
            Map<String, String> values = new LinkedHashMap<>();
            put(values, "adUnitId", adUnitId);
            put(values, "adUnitName", adUnitName);
            put(values, "adUnitFormat", adUnitFormat);
            put(values, "appVersion", appVersion);
            put(values, "deviceId", deviceId);
            put(values, "country", country);
            put(values, "impressionId", impressionId);
            put(values, "adSourceName", adSourceName);
            put(values, "adSourceInstance", adSourceInstance);
            put(values, "adSourceType", adSourceType);
            put(values, "revenue", revenue);
            put(values, "revenueMicros", revenueMicros);
            put(values, "precision", precision);
            put(values, "currency", currency);
            put(values, "lineItemId", lineItemId);
            put(values, "lineItemName", lineItemName);
            put(values, "lineItemPriority", lineItemPriority);
            // Each build takes a snapshot in a fresh map, so fields changed on the builder
            // afterwards do not reach an ImpressionData that was already built.
            return new ImpressionData(values);
        }

        private static void put(Map<String, String> values, String name, String value) {
            // Only null is skipped; an empty string is still written as a field.
            if (value != null) {
                values.put(name, value);
            }
        }
    }
}
