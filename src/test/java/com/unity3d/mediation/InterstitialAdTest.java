/*
 * Runs InterstitialAd through load, show and reload against the configuration service that
 * AdUnitTestBase starts on loopback, and checks the expected error for each failure path. The
 * paths covered are failed or late SDK initialization, an unknown unit, a unit of the wrong
 * format, an unreachable service, a waterfall where no source fills, a load that overlaps another,
 * and failing shows. Recorder appends one string per callback to the shared events list.
 * awaitEvents pumps the main looper until enough strings have arrived, so each assertion compares
 * the full ordered history of the test so far.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import mediation.sdk.core.SdkManager;
import mediation.sdk.core.ServiceProvider;
import mediation.sdk.core.config.ConfigurationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest extends AdUnitTestBase {
    /** Records each callback the app hears, in order. */
    private final class Recorder implements IInterstitialAdLoadListener, IInterstitialAdShowListener {
        @Override
        public void onInterstitialLoaded(InterstitialAd ad) {
            events.add("loaded");
        }

        @Override
        public void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message) {
            // The error is appended in its string form, so a test compares strings such as
            // "failedLoad NO_FILL".
            events.add("failedLoad " + error);
        }

        @Override
        public void onInterstitialShown(InterstitialAd ad) {
            events.add("shown");
        }

        @Override
        public void onInterstitialClosed(InterstitialAd ad) {
            events.add("closed");
        }

        @Override
        public void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message) {
            events.add("failedShow " + error);
        }
    }

    private final Recorder recorder = new Recorder();

    /**
     * Builds the ad from the shared ServiceProvider's parts but with the given SdkManager. This
     * lets a test control initialization apart from the manager that startService has already
     * initialized.
     */
    private InterstitialAd adWith(SdkManager sdk, String adUnitId) {
        ServiceProvider provider = ServiceProvider.instance;
        return new InterstitialAd(activity, adUnitId, provider.getConfigurationService(),
                provider.getExecutorService(), provider.getEventLogger(), provider.getAnalyticsReporter(),
                provider.getSignalsCollector(), sdk, provider.getAdapterLoader(), provider.getDeviceInfoProvider());
    }

    @Test
    public void loadsThroughTheWaterfallShowsAndLoadsAgain() throws Exception {
        InterstitialAd ad = new InterstitialAd(activity, "interstitial-main");

        ad.load(recorder);
        assertEquals(List.of("loaded"), awaitEvents(1));
        assertEquals(AdState.LOADED, ad.getAdState());
        // The first source does not fill, so the waterfall went on to the second.
        assertEquals("interstitial-normal", ad.adSourceId.get());
        // The expected impression values belong to "placement-normal", the source that filled, not
        // to the first source tried.
        assertEquals("1.5", ad.impressionBuilder.revenue);
        assertEquals("USD", ad.impressionBuilder.currency);
        assertEquals("NORMAL", ad.impressionBuilder.lineItemPriority);
        assertEquals("placement-normal", ad.impressionBuilder.adSourceInstance);

        ad.show(recorder);
        // Show must give "shown" and then "closed", and leave the ad UNLOADED. The reload below
        // then succeeds on the same object.
        assertEquals(List.of("loaded", "shown", "closed"), awaitEvents(3));
        assertEquals(AdState.UNLOADED, ad.getAdState());

        ad.load(recorder);
        assertEquals(List.of("loaded", "shown", "closed", "loaded"), awaitEvents(4));
    }

    @Test
    public void failedInitializationGivesSdkNotInitialized() throws Exception {
        SdkManager sdk = new SdkManager();
        // A game id of a single space is expected to make initialization fail, so the load must
        // report SDK_NOT_INITIALIZED at once instead of waiting.
        sdk.initialize(activity, " ");
        InterstitialAd ad = adWith(sdk, "interstitial-main");

        ad.load(recorder);

        assertEquals(List.of("failedLoad SDK_NOT_INITIALIZED"), awaitEvents(1));
        assertEquals(AdState.UNLOADED, ad.getAdState());
    }

    @Test
    public void loadWaitsForInitialization() throws Exception {
        SdkManager sdk = new SdkManager();
        InterstitialAd ad = adWith(sdk, "interstitial-main");

        ad.load(recorder);
        // With a count of zero, awaitEvents skips its loop but still sleeps 100 ms and idles the
        // looper. A premature callback would therefore still show up here.
        assertEquals(List.of(), awaitEvents(0));

        // Initializing after the load started must let that pending load go on and fill.
        sdk.initialize(activity, "test-game");
        assertEquals(List.of("loaded"), awaitEvents(1));
    }

    @Test
    public void configurationFailuresAreNetworkErrors() throws Exception {
        // The service answers an unknown ad unit without an "adUnit" field, and the test expects
        // the ad to report this as NETWORK_ERROR.
        InterstitialAd unknown = new InterstitialAd(activity, "no-such-unit");
        unknown.load(recorder);
        assertEquals(List.of("failedLoad NETWORK_ERROR"), awaitEvents(1));
        assertEquals(AdState.UNLOADED, unknown.getAdState());

        // A unit configured for rewarded ads, loaded as an interstitial, is also expected to fail
        // as NETWORK_ERROR.
        InterstitialAd rewarded = new InterstitialAd(activity, "rewarded-main");
        rewarded.load(recorder);
        // Events pile up across the loads in this test, so index 1 is the second load's callback.
        assertEquals("failedLoad NETWORK_ERROR", awaitEvents(2).get(1));

        int closedPort;
        // Binding port 0 takes a free port, and the socket closes when the try block ends. A
        // connection to that port then finds no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // The next load is expected to read this setting and fail to connect. AdUnitTestBase
        // clears the property after the test.
        System.setProperty(ConfigurationService.URL_PROPERTY, "http://localhost:" + closedPort + "/");
        // The same object can load again because its earlier failed load left it UNLOADED.
        unknown.load(recorder);
        assertEquals("failedLoad NETWORK_ERROR", awaitEvents(3).get(2));
        assertEquals(AdState.UNLOADED, unknown.getAdState());
    }

    @Test
    public void everySourceFailingGivesNoFillAndShowWithNothingLoadedGivesAdNotLoaded() throws Exception {
        InterstitialAd ad = new InterstitialAd(activity, "interstitial-empty");

        // Before any load, a show is refused with no callback.
        ad.show(recorder);
        assertEquals(List.of(), awaitEvents(0));

        // One source's network has no adapter and the other does not fill.
        ad.load(recorder);
        // The NO_FILL error describes the whole waterfall; no callback is heard for each source.
        assertEquals(List.of("failedLoad NO_FILL"), awaitEvents(1));
        assertEquals(AdState.UNLOADED, ad.getAdState());

        // The state says loaded, but no ad is held.
        ad.adStateHolder.setState(AdState.LOADED);
        ad.show(recorder);
        // A show with no ad held reports AD_NOT_LOADED through the show listener and resets the
        // state to UNLOADED.
        assertEquals(List.of("failedLoad NO_FILL", "failedShow AD_NOT_LOADED"), awaitEvents(2));
        assertEquals(AdState.UNLOADED, ad.getAdState());
    }

    @Test
    public void aSecondLoadWhileOneRunsGetsNoCallback() throws Exception {
        InterstitialAd ad = new InterstitialAd(activity, "interstitial-main");

        ad.load(recorder);
        // The second load, issued while the first is still running, is expected to produce neither
        // "loaded" nor "failedLoad".
        ad.load(recorder);

        assertEquals(List.of("loaded"), awaitEvents(1));
        assertEquals(AdState.LOADED, ad.getAdState());
    }

    @Test
    public void aShowThatTheNetworkFailsReturnsToUnloaded() throws Exception {
        InterstitialAd ad = new InterstitialAd(activity, "interstitial-main");
        ad.load(recorder);
        awaitEvents(1);
        // Swaps the held ad for one whose show reports onFailed at once, without onShown.
        ad.mediationAd.set(new IMediationInterstitialAd() {
            @Override
            public void show(Activity activity, IMediationInterstitialShowListener listener) {
                listener.onFailed("the network could not show it");
            }

            @Override
            public String getAdSourceInstance() {
                return "failing";
            }
        });

        ad.show(recorder);

        // The network's show failure must reach the app as AD_NETWORK_ERROR, with no "shown", and
        // leave the ad UNLOADED.
        assertEquals(List.of("loaded", "failedShow AD_NETWORK_ERROR"), awaitEvents(2));
        assertEquals(AdState.UNLOADED, ad.getAdState());
    }
}
