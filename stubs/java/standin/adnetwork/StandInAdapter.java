package standin.adnetwork;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

import java.util.Map;

/**
 * STAND-IN for an ad network, which is not part of this project: its one adapter, found by the
 * library through META-INF/services. An ad source fills when its parameter "fill" is "true", and
 * fails with its parameter "error" otherwise; a shown ad reports shown, then closed.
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
        if (Boolean.parseBoolean(parameters.get("fill"))) {
            listener.onLoaded(new Interstitial(parameters.get("instance")));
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
}
