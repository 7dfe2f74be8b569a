/*
 * Turns each step of an ad request into one "analytics" log line through Events.report. Three
 * private helpers fix the fields each group carries. Request steps carry the game, ad unit,
 * request and installation ids; waterfall steps add the configuration id; ad-source steps add the
 * source id, network and usage type. Each public method only picks an event name and a helper, so
 * its line keeps that helper's field order.
 */
package mediation.sdk.core.analytics;

import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/** Reports the steps of each load and show, tagged with its request id, to the library's log. */
public class AnalyticsReporter {
    /**
     * For example, onLoadRequested("g1", "u1", "r1", "i1") logs "analytics load_requested
     * gameId=g1 adUnitId=u1 requestId=r1 installationId=i1". A null argument prints as null.
     */
    private static void request(String event, String gameId, String adUnitId, String requestId,
                                String installationId) {
        Events.report("analytics", event, "gameId", gameId, "adUnitId", adUnitId, "requestId", requestId,
                "installationId", installationId);
    }

    private static void waterfall(String event, AdUnitConfiguration config, String gameId, String adUnitId,
                                  String requestId, String installationId) {
        // config must not be null, since its id is read before the line is built.
        Events.report("analytics", event, "configurationId", config.getId(), "gameId", gameId,
                "adUnitId", adUnitId, "requestId", requestId, "installationId", installationId);
    }

    private static void adSource(String event, String adSourceId, AdNetwork adNetwork, AdUnitConfiguration config,
                                 String gameId, String adUnitId, String requestId, Enums.UsageType usageType,
                                 String installationId) {
        // The network and usage type are appended through their toString, so the log shows
        // whatever those types print.
        Events.report("analytics", event, "adSourceId", adSourceId, "adNetwork", adNetwork,
                "configurationId", config.getId(), "gameId", gameId, "adUnitId", adUnitId,
                "requestId", requestId, "usageType", usageType, "installationId", installationId);
    }

    /**
     * Load and show requests share the request helper, so only the event name tells their lines
     * apart.
     */
    public void onLoadRequested(String gameId, String adUnitId, String requestId, String installationId) {
        request("load_requested", gameId, adUnitId, requestId, installationId);
    }

    public void onShowRequested(String gameId, String adUnitId, String requestId, String installationId) {
        request("show_requested", gameId, adUnitId, requestId, installationId);
    }

    /**
     * The configuration steps use the request helper, so unlike the waterfall steps they carry no
     * configuration id.
     */
    public void onConfigurationRequested(String gameId, String adUnitId, String requestId, String installationId) {
        request("configuration_requested", gameId, adUnitId, requestId, installationId);
    }

    public void onConfigurationRequestFailed(String gameId, String adUnitId, String requestId,
                                             String installationId) {
        request("configuration_request_failed", gameId, adUnitId, requestId, installationId);
    }

    public void onConfigurationReceived(String gameId, String adUnitId, String requestId, String installationId) {
        request("configuration_received", gameId, adUnitId, requestId, installationId);
    }

    public void onWaterfallStarted(AdUnitConfiguration config, String gameId, String adUnitId, String requestId,
                                   String installationId) {
        waterfall("waterfall_started", config, gameId, adUnitId, requestId, installationId);
    }

    public void onWaterfallFailed(AdUnitConfiguration config, String gameId, String adUnitId, String requestId,
                                  String installationId) {
        waterfall("waterfall_failed", config, gameId, adUnitId, requestId, installationId);
    }

    /**
     * Started, failed and loaded events of one ad source carry the same fields, so a source's
     * attempt can be matched by adSourceId and requestId.
     */
    public void onAdSourceLoadStarted(String adSourceId, AdNetwork adNetwork, AdUnitConfiguration config,
                                      String gameId, String adUnitId, String requestId, Enums.UsageType usageType,
                                      String installationId) {
        adSource("ad_source_load_started", adSourceId, adNetwork, config, gameId, adUnitId, requestId, usageType,
                installationId);
    }

    public void onAdSourceLoadFailed(String adSourceId, AdNetwork adNetwork, AdUnitConfiguration config,
                                     String gameId, String adUnitId, String requestId, Enums.UsageType usageType,
                                     String installationId) {
        adSource("ad_source_load_failed", adSourceId, adNetwork, config, gameId, adUnitId, requestId, usageType,
                installationId);
    }

    public void onAdSourceLoaded(String adSourceId, AdNetwork adNetwork, AdUnitConfiguration config,
                                 String gameId, String adUnitId, String requestId, Enums.UsageType usageType,
                                 String installationId) {
        adSource("ad_source_loaded", adSourceId, adNetwork, config, gameId, adUnitId, requestId, usageType,
                installationId);
    }

    /** An ad was shown where the configuration enables impression reporting. */
    public void onImpression(AdUnitConfiguration config, String gameId, String adUnitId, String requestId,
                             String installationId, ImpressionData impressionData) {
        // Unlike the ad-source events it takes no source fields. The impression data appears as
        // the JSON its getJsonRepresentation returns.
        Events.report("analytics", "impression", "configurationId", config.getId(), "gameId", gameId,
                "adUnitId", adUnitId, "requestId", requestId, "installationId", installationId,
                "impressionData", impressionData.getJsonRepresentation());
    }
}
