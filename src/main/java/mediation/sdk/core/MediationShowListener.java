/*
 * Base for the listeners that pass an adapter's show events for one ad to the app. The adapter may
 * call onShown, onClosed and onFailed on any thread. Each one does its bookkeeping on the calling
 * thread, then posts the matching notify method, which a subclass supplies, to the UI thread
 * through the activity. The state holder is shared with the ad, so a close or a failure makes the
 * ad loadable again.
 */
package mediation.sdk.core;

import android.app.Activity;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import mediation.sdk.core.analytics.AdUnitConfiguration;
import mediation.sdk.core.analytics.AnalyticsReporter;
import mediation.sdk.core.analytics.EventLogger;
import mediation.sdk.core.analytics.diagnostic.events.DiagnosticEvents;
import mediation.sdk.core.state.AdStateHolder;

/**
 * Passes an adapter's show events for one ad to the app's listener, on the UI thread. Close and
 * failure return the ad unit to UNLOADED; a shown ad's impression is reported where the
 * configuration enables it.
 */
public abstract class MediationShowListener {
    /**
     * This is the ad's own holder, so the state set here is the state the ad's load and show
     * checks see.
     */
    private final AdStateHolder adStateHolder;
    private final DiagnosticEvents.AdFormat format;
    private final AnalyticsReporter analytics;
    private final EventLogger eventLogger;
    private final String adSourceId;
    private final AdNetwork adNetwork;
    private final String adUnitId;
    private final String gameId;
    /**
     * The builder is built only when an impression is reported, so fields set during the load are
     * included.
     */
    private final ImpressionData.Builder impressionBuilder;
    private final AdUnitConfiguration adUnitConfig;
    private final boolean impressionReportingEnabled;
    private final String requestId;
    private final Enums.UsageType usageType;
    private final String installationId;
    /**
     * The activity is protected, which lets subclasses reach the activity that the UI-thread posts
     * go through.
     */
    protected final Activity activity;

    protected MediationShowListener(AdStateHolder adStateHolder,
                                    DiagnosticEvents.AdFormat format,
                                    AnalyticsReporter analytics,
                                    EventLogger eventLogger,
                                    String adSourceId,
                                    AdNetwork adNetwork,
                                    String adUnitId,
                                    String gameId,
                                    ImpressionData.Builder impressionBuilder,
                                    AdUnitConfiguration adUnitConfig,
                                    boolean impressionReportingEnabled,
                                    String requestId,
                                    Enums.UsageType usageType,
                                    String installationId,
                                    Activity activity) {
        this.adStateHolder = adStateHolder;
        this.format = format;
        this.analytics = analytics;
        this.eventLogger = eventLogger;
        this.adSourceId = adSourceId;
        this.adNetwork = adNetwork;
        this.adUnitId = adUnitId;
        this.gameId = gameId;
        this.impressionBuilder = impressionBuilder;
        this.adUnitConfig = adUnitConfig;
        this.impressionReportingEnabled = impressionReportingEnabled;
        this.requestId = requestId;
        this.usageType = usageType;
        this.installationId = installationId;
        this.activity = activity;
    }

    public void onShown() {
        // The impression is reported on the adapter's thread, before the app hears of the show. A
        // shown event leaves the ad state unchanged.
        if (impressionReportingEnabled) {
            analytics.onImpression(adUnitConfig, gameId, adUnitId, requestId, installationId, impressionBuilder.build());
        }
        activity.runOnUiThread(this::notifyShown);
    }

    public void onClosed() {
        // The state is set before the post, so the ad is already UNLOADED when the app's close
        // callback runs. A new load started from inside that callback is therefore accepted.
        adStateHolder.setState(AdState.UNLOADED);
        activity.runOnUiThread(this::notifyClosed);
    }

    public void onFailed(String message) {
        // The failure is logged with the configuration's id and this ad source. Every adapter show
        // failure is mapped to AD_NETWORK_ERROR, and the adapter's message goes only to the app.
        eventLogger.logShowFailure(gameId, format, adUnitId, adUnitConfig.getId(), adSourceId, adNetwork, usageType,
                ShowError.AD_NETWORK_ERROR);
        adStateHolder.setState(AdState.UNLOADED);
        // The lambda captures the message, so the app receives the adapter's text unchanged.
        activity.runOnUiThread(() -> notifyFailed(ShowError.AD_NETWORK_ERROR, message));
    }

    protected abstract void notifyShown();

    protected abstract void notifyClosed();

    protected abstract void notifyFailed(ShowError error, String message);
}
