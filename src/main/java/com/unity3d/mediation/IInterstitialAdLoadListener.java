package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/** The app's listener for an interstitial load; called on the UI thread. */
public interface IInterstitialAdLoadListener {
    /**
     * The ad is ready; a show is accepted only from LOADED.
     */
    void onInterstitialLoaded(InterstitialAd ad);

    void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String message);
}
