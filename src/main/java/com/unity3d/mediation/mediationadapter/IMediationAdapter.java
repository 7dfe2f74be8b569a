package com.unity3d.mediation.mediationadapter;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;

import java.util.Map;

/**
 * An ad network's adapter. The app bundles one per network; the library finds them with
 * {@link java.util.ServiceLoader}, so each adapter names its class in
 * META-INF/services/com.unity3d.mediation.mediationadapter.IMediationAdapter.
 */
public interface IMediationAdapter {
    /**
     * Its name is the key the adapter is found by and must equal the configuration's adNetwork.
     */
    AdNetwork getAdNetwork();

    /** Loads one interstitial ad for an ad source, whose parameters come from the configuration. */
    void loadInterstitialAd(Activity activity, Map<String, String> parameters,
                            IMediationLoadListener<IMediationInterstitialAd> listener);

    /** Loads one rewarded ad for an ad source, whose parameters come from the configuration. */
    void loadRewardedAd(Activity activity, Map<String, String> parameters,
                        IMediationLoadListener<IMediationRewardedAd> listener);
}
