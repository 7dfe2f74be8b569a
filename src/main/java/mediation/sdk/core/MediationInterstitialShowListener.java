package mediation.sdk.core;

import android.app.Activity;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import mediation.sdk.core.analytics.AdUnitConfiguration;
import mediation.sdk.core.analytics.AnalyticsReporter;
import mediation.sdk.core.analytics.EventLogger;
import mediation.sdk.core.analytics.diagnostic.events.DiagnosticEvents;

/**
 * Passes an adapter's show events for one interstitial to the app's listener, on the UI thread.
 * Close and failure return the ad unit to UNLOADED; a shown ad's impression is reported where the
 * configuration enables it.
 */
public class MediationInterstitialShowListener implements IMediationInterstitialShowListener {
    private final InterstitialAd ad;
    private final IInterstitialAdShowListener listener;
    private final AnalyticsReporter analytics;
    private final EventLogger eventLogger;
    private final String adSourceId;
    private final AdNetwork adNetwork;
    private final String adUnitId;
    private final String gameId;
    private final ImpressionData.Builder impressionBuilder;
    private final AdUnitConfiguration adUnitConfig;
    private final boolean impressionReportingEnabled;
    private final String requestId;
    private final Enums.UsageType usageType;
    private final String installationId;
    private final Activity activity;

    public MediationInterstitialShowListener(InterstitialAd ad,
                                             IInterstitialAdShowListener listener,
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
        this.ad = ad;
        this.listener = listener;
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

    @Override
    public void onShown() {
        if (impressionReportingEnabled) {
            analytics.onImpression(adUnitConfig, gameId, adUnitId, requestId, installationId, impressionBuilder.build());
        }
        activity.runOnUiThread(() -> listener.onInterstitialShown(ad));
    }

    @Override
    public void onClosed() {
        ad.adStateHolder.setState(AdState.UNLOADED);
        activity.runOnUiThread(() -> listener.onInterstitialClosed(ad));
    }

    @Override
    public void onFailed(String message) {
        eventLogger.logShowFailure(gameId, DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_INTERSTITIAL, adUnitId,
                adUnitConfig.getId(), adSourceId, adNetwork, usageType, ShowError.AD_NETWORK_ERROR);
        ad.adStateHolder.setState(AdState.UNLOADED);
        activity.runOnUiThread(() -> listener.onInterstitialFailedShow(ad, ShowError.AD_NETWORK_ERROR, message));
    }
}
