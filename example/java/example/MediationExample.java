/*
 * Runs the library end to end as a Robolectric test. It starts a configuration service, points the
 * library at the service's URL through a system property, initializes with an activity, then loads
 * an interstitial and a rewarded ad and shows each from inside its own load callback. Both
 * callback chains share the field finished: each callback that ends a chain (close, show failure
 * or load failure) adds one to it, so it reaches 2 when both ads are done. The test then pumps the
 * main looper until that happens or the time limit passes.
 */
package example;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.IReward;
import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

import mediation.sdk.core.ServiceProvider;
import mediation.sdk.core.config.ConfigurationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.configservice.ConfigurationServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The caller's part, and no more: initializes the library, loads an interstitial and a rewarded ad,
 * shows each once loaded, and prints every callback. It runs under Robolectric against the stand-ins of stubs/;
 * the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    /** How many of the two ads have finished: closed, or failed to load or show. */
    private int finished;

    @Test
    public void run() throws Exception {
        // The try-with-resources block closes the service when run returns or throws. That is only
        // after runMainLooperUntilDone has stopped, so the service stays up for every load.
        try (ConfigurationServiceStandIn service = ConfigurationServiceStandIn.start()) {
            // The property named by ConfigurationService.URL_PROPERTY is set first, before
            // initialize and either load, so anything in the library that reads it sees this
            // service's URL.
            System.setProperty(ConfigurationService.URL_PROPERTY, service.url());
            // setup() takes the activity through its creation lifecycle, so it can host the ads
            // and run UI-thread work.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // Initialization takes the game id "example-game", and the ads below are created only
            // after this call.
            ServiceProvider.instance.getSdkManager().initialize(activity, "example-game");

            InterstitialAd interstitial = new InterstitialAd(activity, "interstitial-main");
            // The listener interfaces are called on the UI thread. Under Robolectric, their calls
            // arrive only while runMainLooperUntilDone idles the main looper.
            interstitial.load(new IInterstitialAdLoadListener() {
                @Override
                public void onInterstitialLoaded(InterstitialAd ad) {
                    System.out.println("interstitial loaded: " + ad.getAdUnitId());
                    // Show is called only from the loaded callback, because a show is accepted
                    // only from the LOADED state.
                    ad.show(new IInterstitialAdShowListener() {
                        @Override
                        public void onInterstitialShown(InterstitialAd ad) {
                            System.out.println("interstitial shown");
                        }

                        @Override
                        public void onInterstitialClosed(InterstitialAd ad) {
                            System.out.println("interstitial closed");
                            // A close ends the interstitial's chain. A shown event is not counted,
                            // since only a close or a failure ends a chain.
                            finished++;
                        }

                        @Override
                        public void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message) {
                            System.out.println("interstitial failed to show: " + error + " " + message);
                            finished++;
                        }
                    });
                }

                @Override
                public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
                    System.out.println("interstitial failed to load: " + error + " " + message);
                    // A failed load ends the chain with no show at all, so it counts toward
                    // finished as well.
                    finished++;
                }
            });

            RewardedAd rewarded = new RewardedAd(activity, "rewarded-main");
            rewarded.load(new IRewardedAdLoadListener() {
                @Override
                public void onRewardedLoaded(RewardedAd ad) {
                    System.out.println("rewarded loaded: " + ad.getAdUnitId());
                    ad.show(new IRewardedAdShowListener() {
                        @Override
                        public void onRewardedShown(RewardedAd ad) {
                            System.out.println("rewarded shown");
                        }

                        @Override
                        public void onUserRewarded(RewardedAd ad, IReward reward) {
                            // The reward's amount and type are both strings, as the ad network
                            // gives them.
                            System.out.println("rewarded reward: " + reward.getAmount() + " " + reward.getType());
                        }

                        @Override
                        public void onRewardedClosed(RewardedAd ad) {
                            System.out.println("rewarded closed");
                            // A close ends the rewarded chain. The reward and shown callbacks do
                            // not count.
                            finished++;
                        }

                        @Override
                        public void onRewardedFailedShow(RewardedAd ad, ShowError error, String message) {
                            System.out.println("rewarded failed to show: " + error + " " + message);
                            finished++;
                        }
                    });
                }

                @Override
                public void onRewardedFailedLoad(RewardedAd ad, LoadError error, String message) {
                    System.out.println("rewarded failed to load: " + error + " " + message);
                    finished++;
                }
            });
            // This call blocks until finished reaches 2 or the time limit runs out. Only after
            // that does the try block close the service.
            runMainLooperUntilDone();
        }
    }

    /** Robolectric's main looper runs only when told: run it until both ads finish, 20 s at most. */
    private void runMainLooperUntilDone() throws InterruptedException {
        // The loop stops at the first of two events: finished reaching 2, or 20000 ms passing from
        // entry. For example, if the rewarded load fails but the interstitial never closes,
        // finished stays at 1 and the loop runs the full 20 s.
        for (long end = System.currentTimeMillis() + 20000; finished < 2 && System.currentTimeMillis() < end; ) {
            // idle() runs the tasks queued on the main looper, which delivers any pending listener
            // calls.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives work on other threads time to post to the main looper before
            // the next idle.
            Thread.sleep(10);
        }
    }
}
