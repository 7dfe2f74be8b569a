/*
 * Binds the shared show handling in MediationShowListener to one interstitial. The base class
 * updates the ad state, logs failures, reports impressions and moves to the UI thread. It then
 * calls the three notify methods here, which forward to the app's IInterstitialAdShowListener
 * together with the InterstitialAd. An instance is given to an adapter as its
 * IMediationInterstitialShowListener. The base class's public onShown, onClosed and onFailed
 * provide that interface's methods.
 */
package mediation.sdk.core;

import android.app.Activity;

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

/** Passes an adapter's show events for one interstitial to the app's listener. */
public class MediationInterstitialShowListener extends MediationShowListener
        implements IMediationInterstitialShowListener {
    /**
     * The ad is passed back in every callback, so the app can tell which interstitial the event is
     * about.
     */
    private final InterstitialAd ad;
    private final IInterstitialAdShowListener listener;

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
        // The ad's own adStateHolder is passed on, so the base class's state changes act on this
        // ad. The format is fixed to interstitial for the failure log.
        super(ad.adStateHolder, DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_INTERSTITIAL, analytics, eventLogger,
                adSourceId, adNetwork, adUnitId, gameId, impressionBuilder, adUnitConfig, impressionReportingEnabled,
                requestId, usageType, installationId, activity);
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    protected void notifyShown() {
        // This runs on the UI thread, because the base class posts it there with runOnUiThread.
        listener.onInterstitialShown(ad);
    }

    @Override
    protected void notifyClosed() {
        listener.onInterstitialClosed(ad);
    }

    @Override
    protected void notifyFailed(ShowError error, String message) {
        // The base class calls this only from onFailed, with AD_NETWORK_ERROR and the adapter's
        // message.
        listener.onInterstitialFailedShow(ad, error, message);
    }
}
