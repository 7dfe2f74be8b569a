/*
 * Runs RewardedAd against the same local configuration service as the interstitial tests. The
 * tests cover a load that fills and a show whose reward arrives between shown and closed, and an
 * interstitial unit rejected as NETWORK_ERROR. They also cover a show refused with no callback
 * before any load, and a show that fails with AD_NOT_LOADED once the held ad is cleared. Recorder
 * appends one string per callback to the shared events list, in the order heard.
 */
package com.unity3d.mediation;

import static org.junit.Assert.assertEquals;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest extends AdUnitTestBase {
    /** Records each callback the app hears, in order. */
    private final class Recorder implements IRewardedAdLoadListener, IRewardedAdShowListener {
        @Override
        public void onRewardedLoaded(RewardedAd ad) {
            events.add("loaded");
        }

        @Override
        public void onRewardedFailedLoad(RewardedAd ad, LoadError error, String message) {
            events.add("failedLoad " + error);
        }

        @Override
        public void onRewardedShown(RewardedAd ad) {
            events.add("shown");
        }

        @Override
        public void onUserRewarded(RewardedAd ad, IReward reward) {
            // Amount comes before type, so a reward of 50 "coins" is logged as "reward 50 coins".
            events.add("reward " + reward.getAmount() + " " + reward.getType());
        }

        @Override
        public void onRewardedClosed(RewardedAd ad) {
            events.add("closed");
        }

        @Override
        public void onRewardedFailedShow(RewardedAd ad, ShowError error, String message) {
            events.add("failedShow " + error);
        }
    }

    private final Recorder recorder = new Recorder();

    @Test
    public void loadsThenShowsWithTheReward() throws Exception {
        RewardedAd ad = new RewardedAd(activity, "rewarded-main");

        ad.load(recorder);
        assertEquals(List.of("loaded"), awaitEvents(1));
        assertEquals(AdState.LOADED, ad.getAdState());
        assertEquals("2.5", ad.impressionData.revenue);
        assertEquals("PUBLISHER_DEFINED", ad.impressionData.precision);
        assertEquals("NORMAL", ad.impressionData.lineItemPriority);
        assertEquals("US", ad.impressionData.country);

        ad.show(recorder);
        // The reward must come after "shown" and before "closed". The ad ends UNLOADED, ready for
        // another load.
        assertEquals(List.of("loaded", "shown", "reward 50 coins", "closed"), awaitEvents(4));
        assertEquals(AdState.UNLOADED, ad.getAdState());
    }

    @Test
    public void anInterstitialUnitIsANetworkError() throws Exception {
        RewardedAd ad = new RewardedAd(activity, "interstitial-main");

        ad.load(recorder);

        assertEquals(List.of("failedLoad NETWORK_ERROR"), awaitEvents(1));
        assertEquals(AdState.UNLOADED, ad.getAdState());
    }

    @Test
    public void showIsRefusedBeforeALoadAndFailsWithNothingHeld() throws Exception {
        RewardedAd ad = new RewardedAd(activity, "rewarded-main");

        ad.show(recorder);
        // A show before any load must produce no callback at all within awaitEvents' 100 ms settle
        // time.
        assertEquals(List.of(), awaitEvents(0));

        ad.load(recorder);
        assertEquals(List.of("loaded"), awaitEvents(1));
        // The state says loaded, but the ad is no longer held.
        ad.mediationAd.set(null);
        ad.show(recorder);

        // The show fails as AD_NOT_LOADED even though the state still said LOADED, and the state
        // is reset to UNLOADED.
        assertEquals(List.of("loaded", "failedShow AD_NOT_LOADED"), awaitEvents(2));
        assertEquals(AdState.UNLOADED, ad.getAdState());
    }
}
