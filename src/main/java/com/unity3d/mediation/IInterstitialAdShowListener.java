package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/** The app's listener for an interstitial show; called on the UI thread. */
public interface IInterstitialAdShowListener {
    void onInterstitialShown(InterstitialAd ad);

    /**
     * The ad unit is UNLOADED before this is posted, so it may load again here.
     */
    void onInterstitialClosed(InterstitialAd ad);

    void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String message);
}
