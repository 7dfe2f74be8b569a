package standin.configservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * STAND-IN for the mediation configuration service, which is not part of this project: a small
 * HTTP server on loopback that answers each configuration request from the data file
 * standin/ad-units.json. A request for an ad unit that the file holds gets that unit, with a new
 * configuration id; any other gets a response without an ad unit.
 */
public final class ConfigurationServiceStandIn implements AutoCloseable {
    private final HttpServer server;
    private final JSONObject data;

    private ConfigurationServiceStandIn(HttpServer server, JSONObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the service on a free loopback port. */
    public static ConfigurationServiceStandIn start() throws IOException {
        JSONObject data;
        try (InputStream in = ConfigurationServiceStandIn.class.getResourceAsStream("/standin/ad-units.json")) {
            data = new JSONObject(readAll(in));
        } catch (JSONException e) {
            throw new IOException("Malformed data file: " + e.getMessage(), e);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ConfigurationServiceStandIn service = new ConfigurationServiceStandIn(server, data);
        server.createContext("/", service::answer);
        server.start();
        return service;
    }

    /** The address that the library's configuration-service setting is to be given. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/v1/configuration";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String adUnitId = new JSONObject(readAll(exchange.getRequestBody())).getString("adUnitId");
            JSONObject adUnit = data.getJSONObject("adUnits").optJSONObject(adUnitId);
            JSONObject response = new JSONObject()
                    .put("configurationId", UUID.randomUUID().toString())
                    .put("isoCountryCode", data.getString("isoCountryCode"))
                    .put("enableImpressionReporting", adUnit != null && adUnit.optBoolean("enableImpressionReporting"));
            if (adUnit != null) {
                response.put("adUnit", adUnit);
            }
            body = response.toString();
        } catch (JSONException e) {
            status = 400;
            body = "{\"error\":" + JSONObject.quote(e.getMessage()) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
