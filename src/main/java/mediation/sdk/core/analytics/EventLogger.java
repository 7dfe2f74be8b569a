/*
 * Turns ad unit lifecycle steps into "diagnostic" log lines through Events.report; most lines are
 * tagged with game id, ad format and ad unit id. Load success, load failure and show turn a stored
 * start time into milliseconds through millisSince. The other events carry no timing.
 */
package mediation.sdk.core.analytics;

import android.os.SystemClock;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import mediation.sdk.core.analytics.diagnostic.events.DiagnosticEvents;

/**
 * Logs the diagnostic events of each ad unit to the library's log. A start time is an
 * elapsedRealtime reading; 0 means none, and its event carries no duration.
 */
public class EventLogger {
    /**
     * Example: a start of 5000 read at elapsedRealtime 7500 gives 2500 ms, and a start of 0 gives
     * 0 rather than the whole uptime. elapsedRealtime counts through deep sleep and ignores
     * wall-clock changes, so the difference does not jump.
     */
    private static long millisSince(long startTime) {
        return startTime == 0 ? 0 : SystemClock.elapsedRealtime() - startTime;
    }

    public void logAdUnitCreated(String gameId, DiagnosticEvents.AdFormat format, String adUnitId) {
        Events.report("diagnostic", "ad_unit_created", "gameId", gameId, "format", format, "adUnitId", adUnitId);
    }

    public void logLoadStart(String gameId, DiagnosticEvents.AdFormat format, String adUnitId) {
        Events.report("diagnostic", "load_start", "gameId", gameId, "format", format, "adUnitId", adUnitId);
    }

    /**
     * durationMs runs from loadStartTime to the moment this line is built.
     */
    public void logLoadSuccess(String gameId, DiagnosticEvents.AdFormat format, String adUnitId,
                               String configurationId, AdNetwork adNetwork, Enums.UsageType usageType,
                               long loadStartTime) {
        Events.report("diagnostic", "load_success", "gameId", gameId, "format", format, "adUnitId", adUnitId,
                "configurationId", configurationId, "adNetwork", adNetwork, "usageType", usageType,
                "durationMs", millisSince(loadStartTime));
    }

    public void logLoadFailure(String gameId, DiagnosticEvents.AdFormat format, String adUnitId,
                               String configurationId, LoadError error, long loadStartTime) {
        Events.report("diagnostic", "load_failure", "gameId", gameId, "format", format, "adUnitId", adUnitId,
                "configurationId", configurationId, "error", error, "durationMs", millisSince(loadStartTime));
    }

    /** One ad source of a waterfall failed to load. */
    public void logAdSourceLoadFailure(String gameId, String adUnitId, String configurationId, String adSourceId,
                                       AdNetwork adNetwork, String reason) {
        // Carries the adapter's reason text but no format or duration. The waterfall writes one of
        // these for each source that fails.
        Events.report("diagnostic", "ad_source_load_failure", "gameId", gameId, "adUnitId", adUnitId,
                "configurationId", configurationId, "adSourceId", adSourceId, "adNetwork", adNetwork,
                "reason", reason);
    }

    public void logShow(String gameId, DiagnosticEvents.AdFormat format, String adUnitId, String configurationId,
                        AdNetwork adNetwork, Enums.UsageType usageType, long loadedTimestamp) {
        // waitedMs is how long the loaded ad waited before this show, counted from
        // loadedTimestamp. It is 0 when no load time was kept.
        Events.report("diagnostic", "show", "gameId", gameId, "format", format, "adUnitId", adUnitId,
                "configurationId", configurationId, "adNetwork", adNetwork, "usageType", usageType,
                "waitedMs", millisSince(loadedTimestamp));
    }

    public void logShowFailure(String gameId, DiagnosticEvents.AdFormat format, String adUnitId,
                               String configurationId, String adSourceId, AdNetwork adNetwork,
                               Enums.UsageType usageType, ShowError error) {
        // Unlike logShow, names the ad source and carries no timing.
        Events.report("diagnostic", "show_failure", "gameId", gameId, "format", format, "adUnitId", adUnitId,
                "configurationId", configurationId, "adSourceId", adSourceId, "adNetwork", adNetwork,
                "usageType", usageType, "error", error);
    }
}
