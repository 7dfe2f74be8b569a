package com.unity3d.mediation.mediationadapter.interstitial;

import android.app.Activity;

/** An interstitial ad that an adapter has loaded. */
public interface IMediationInterstitialAd {
    /**
     * Events may come on any thread; the library posts them to the UI thread.
     */
    void show(Activity activity, IMediationInterstitialShowListener listener);

    /** The instance of the ad source on its network that filled this ad. */
    String getAdSourceInstance();
}
