/*
 * Sends one ad unit's configuration request and returns the parsed answer. requestConfiguration
 * reads the service address from a system property, builds the JSON body through request, and
 * posts it with HttpURLConnection under fixed timeouts. It passes the whole UTF-8 answer to
 * Sdk.ConfigurationResponse.parseFrom. A missing address, a non-200 status and a JSON error while
 * building the body all reach the caller as IOException.
 */
package mediation.sdk.core.config;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

/**
 * The client of the mediation configuration service: posts one request as JSON over HTTP and
 * reads the answer. The service's address is the setting (system property) {@link #URL_PROPERTY}.
 */
public class ConfigurationService {
    public static final String URL_PROPERTY = "mediation.configuration.url";
    /**
     * Applied to both connecting and reading, so a slow service can hold the calling thread for up
     * to about 10 s in each phase.
     */
    private static final int TIMEOUT_MILLIS = 10000;

    /** Asks for an ad unit's configuration; no address, no connection or no answer is an IOException. */
    public Sdk.ConfigurationResponse requestConfiguration(String gameId,
                                                          String adUnitId,
                                                          String packageName,
                                                          ArrayList<? extends Signal> signals,
                                                          Map<DataPrivacyLaw, ConsentStatus> consent,
                                                          String installationId) throws IOException {
        String address = System.getProperty(URL_PROPERTY);
        // Checked before any work, so with no address no body is built and no connection is
        // opened.
        if (address == null || address.isEmpty()) {
            throw new IOException("No configuration service address is set in " + URL_PROPERTY);
        }
        byte[] body = request(gameId, adUnitId, packageName, signals, consent, installationId)
                .toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The stream is closed before getResponseCode, which finishes sending the request and
            // waits for the status.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // Only 200 counts. Any other status, 204 included, throws before the body is read.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("The configuration service answered HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8 KiB chunks until read returns -1 at the end of the stream, so an
                // answer of any length is read whole before decoding.
                for (int read; (read = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, read);
                }
                return Sdk.ConfigurationResponse.parseFrom(answer.toString(StandardCharsets.UTF_8.name()));
            }
        } finally {
            // Runs on every path, success or exception, to release the connection.
            connection.disconnect();
        }
    }

    private static JSONObject request(String gameId, String adUnitId, String packageName,
                                      ArrayList<? extends Signal> signals,
                                      Map<DataPrivacyLaw, ConsentStatus> consent, String installationId)
            throws IOException {
        try {
            JSONArray signalValues = new JSONArray();
            for (Signal signal : signals) {
                // A signal whose value is null gets no "value" key, since JSONObject.put drops a
                // name mapped to null.
                signalValues.put(new JSONObject().put("name", signal.name).put("value", signal.value));
            }
            JSONObject consentValues = new JSONObject();
            for (Map.Entry<DataPrivacyLaw, ConsentStatus> entry : consent.entrySet()) {
                // Keyed by the law's enum name, with the status's enum name as value. An empty map
                // yields {}.
                consentValues.put(entry.getKey().name(), entry.getValue().name());
            }
            return new JSONObject()
                    .put("gameId", gameId)
                    .put("adUnitId", adUnitId)
                    .put("packageName", packageName)
                    .put("signals", signalValues)
                    .put("consent", consentValues)
                    .put("installationId", installationId);
        } catch (JSONException e) {
            // Wrapped so callers handle one checked exception type; the JSON error is kept as the
            // cause.
            throw new IOException("Could not write the configuration request: " + e.getMessage(), e);
        }
    }
}
