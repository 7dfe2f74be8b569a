package standin.adnetwork;

import android.app.Activity;

import com.unity3d.mediation.IReward;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

import java.util.Map;

/**
 * STAND-IN for an ad network, which is not part of this project: its one adapter, found by the
 * library through META-INF/services. An ad source fills when its parameter "fill" is "true", and
 * fails with its parameter "error" otherwise. A shown ad reports shown, then for a rewarded ad
 * the reward its source's parameters "rewardType" and "rewardAmount" give, then closed.
 */
public class StandInAdapter implements IMediationAdapter {
    private static final AdNetwork NETWORK = new AdNetwork("stand-in");

    @Override
    public AdNetwork getAdNetwork() {
        return NETWORK;
    }

    @Override
    public void loadInterstitialAd(Activity activity, Map<String, String> parameters,
                                   IMediationLoadListener<IMediationInterstitialAd> listener) {
        fill(parameters, listener, new Interstitial(parameters.get("instance")));
    }

    @Override
    public void loadRewardedAd(Activity activity, Map<String, String> parameters,
                               IMediationLoadListener<IMediationRewardedAd> listener) {
        fill(parameters, listener, new Rewarded(parameters));
    }

    private static <T> void fill(Map<String, String> parameters, IMediationLoadListener<T> listener, T ad) {
        if (Boolean.parseBoolean(parameters.get("fill"))) {
            listener.onLoaded(ad);
        } else {
            listener.onFailed(parameters.get("error"));
        }
    }

    private static final class Interstitial implements IMediationInterstitialAd {
        private final String instance;

        Interstitial(String instance) {
            this.instance = instance;
        }

        @Override
        public void show(Activity activity, IMediationInterstitialShowListener listener) {
            listener.onShown();
            listener.onClosed();
        }

        @Override
        public String getAdSourceInstance() {
            return instance;
        }
    }

    private static final class Rewarded implements IMediationRewardedAd, IReward {
        private final Map<String, String> parameters;

        Rewarded(Map<String, String> parameters) {
            this.parameters = parameters;
        }

        @Override
        public void show(Activity activity, IMediationRewardedShowListener listener) {
            listener.onShown();
            listener.onUserRewarded(this);
            listener.onClosed();
        }

        @Override
        public String getAdSourceInstance() {
            return parameters.get("instance");
        }

        @Override
        public String getType() {
            return parameters.get("rewardType");
        }

        @Override
        public String getAmount() {
            return parameters.get("rewardAmount");
        }
    }
}
