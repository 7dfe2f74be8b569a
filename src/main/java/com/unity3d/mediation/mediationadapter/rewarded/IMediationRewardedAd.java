package com.unity3d.mediation.mediationadapter.rewarded;

import android.app.Activity;

/** A rewarded ad that an adapter has loaded. */
public interface IMediationRewardedAd {
    /**
     * Events may come on any thread; the library posts them to the UI thread.
     */
    void show(Activity activity, IMediationRewardedShowListener listener);

    /** The instance of the ad source on its network that filled this ad. */
    String getAdSourceInstance();
}
