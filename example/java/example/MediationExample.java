package example;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InterstitialAd;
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
 * The caller's part, and no more: initializes the library, loads an interstitial ad, shows it once
 * loaded, and prints every callback. It runs under Robolectric against the stand-ins of stubs/;
 * the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    private volatile boolean done;

    @Test
    public void run() throws Exception {
        try (ConfigurationServiceStandIn service = ConfigurationServiceStandIn.start()) {
            System.setProperty(ConfigurationService.URL_PROPERTY, service.url());
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ServiceProvider.instance.getSdkManager().initialize(activity, "example-game");

            InterstitialAd interstitial = new InterstitialAd(activity, "interstitial-main");
            interstitial.load(new IInterstitialAdLoadListener() {
                @Override
                public void onInterstitialLoaded(InterstitialAd ad) {
                    System.out.println("interstitial loaded: " + ad.getAdUnitId());
                    ad.show(new IInterstitialAdShowListener() {
                        @Override
                        public void onInterstitialShown(InterstitialAd ad) {
                            System.out.println("interstitial shown");
                        }

                        @Override
                        public void onInterstitialClosed(InterstitialAd ad) {
                            System.out.println("interstitial closed");
                            done = true;
                        }

                        @Override
                        public void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message) {
                            System.out.println("interstitial failed to show: " + error + " " + message);
                            done = true;
                        }
                    });
                }

                @Override
                public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
                    System.out.println("interstitial failed to load: " + error + " " + message);
                    done = true;
                }
            });
            runMainLooperUntilDone();
        }
    }

    /** Robolectric's main looper runs only when told: run it until the last callback, 20 s at most. */
    private void runMainLooperUntilDone() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
