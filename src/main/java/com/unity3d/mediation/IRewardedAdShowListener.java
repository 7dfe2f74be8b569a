package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

/** The app's listener for a rewarded show; called on the UI thread. */
public interface IRewardedAdShowListener {
    void onRewardedShown(RewardedAd ad);

    void onUserRewarded(RewardedAd ad, IReward reward);

    /**
     * The ad unit is UNLOADED before this is posted, so it may load again here.
     */
    void onRewardedClosed(RewardedAd ad);

    void onRewardedFailedShow(RewardedAd ad, ShowError error, String message);
}
