package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/** The app's listener for a rewarded load; called on the UI thread. */
public interface IRewardedAdLoadListener {
    /**
     * The ad is ready; a show is accepted only from LOADED.
     */
    void onRewardedLoaded(RewardedAd ad);

    void onRewardedFailedLoad(RewardedAd ad, LoadError error, String message);
}
