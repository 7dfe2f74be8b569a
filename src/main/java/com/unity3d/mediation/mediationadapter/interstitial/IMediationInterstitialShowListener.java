package com.unity3d.mediation.mediationadapter.interstitial;

/** Hears what became of an interstitial ad that an adapter was asked to show; on any thread. */
public interface IMediationInterstitialShowListener {
    void onShown();

    /**
     * The library returns the ad unit to UNLOADED on this.
     */
    void onClosed();

    void onFailed(String message);
}
