package com.unity3d.mediation.mediationadapter.rewarded;

import com.unity3d.mediation.IReward;

/** Hears what became of a rewarded ad that an adapter was asked to show; on any thread. */
public interface IMediationRewardedShowListener {
    void onShown();

    /**
     * The reward's type and amount are the network's own strings.
     */
    void onUserRewarded(IReward reward);

    void onClosed();

    void onFailed(String message);
}
