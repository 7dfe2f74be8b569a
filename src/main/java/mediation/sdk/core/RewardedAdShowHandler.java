/*
 * Binds one rewarded ad and the app's rewarded listener to the show handling of the superclass,
 * which gets the ad's own state machine and the rewarded format for its diagnostics. The three
 * notify overrides each become the matching rewarded callback with the ad attached. The earned
 * reward comes straight from the adapter through onUserRewarded.
 */
package mediation.sdk.core;

import android.app.Activity;

import com.unity3d.mediation.IReward;
import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.ImpressionData;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import mediation.sdk.core.analytics.AdUnitConfiguration;
import mediation.sdk.core.analytics.AnalyticsReporter;
import mediation.sdk.core.analytics.EventLogger;
import mediation.sdk.core.analytics.diagnostic.events.DiagnosticEvents;

/** Passes an adapter's show events for one rewarded ad, the earned reward included, to the app's listener. */
public class RewardedAdShowHandler extends MediationShowListener implements IMediationRewardedShowListener {
    /**
     * Passed back as the first argument of every callback, so the app can tell which rewarded ad
     * an event belongs to.
     */
    private final RewardedAd ad;
    private final IRewardedAdShowListener listener;

    public RewardedAdShowHandler(RewardedAd ad,
                                 IRewardedAdShowListener listener,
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
        // The superclass gets the ad's own state machine, so show progress moves the same state
        // the ad holds. The format constant tags its diagnostic events as rewarded.
        super(ad.adStateMachine, DiagnosticEvents.AdFormat.AD_UNIT_FORMAT_REWARDED, analytics, eventLogger,
                adSourceId, adNetwork, adUnitId, gameId, impressionBuilder, adUnitConfig, impressionReportingEnabled,
                requestId, usageType, installationId, activity);
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onUserRewarded(IReward reward) {
        // Goes through the inherited activity so the app's reward callback runs on the UI thread,
        // whatever thread the adapter reports from. The notify hooks below call the listener on
        // the calling thread.
        activity.runOnUiThread(() -> listener.onUserRewarded(ad, reward));
    }

    @Override
    protected void notifyShown() {
        listener.onRewardedShown(ad);
    }

    @Override
    protected void notifyClosed() {
        listener.onRewardedClosed(ad);
    }

    @Override
    protected void notifyFailed(ShowError error, String message) {
        listener.onRewardedFailedShow(ad, error, message);
    }
}
