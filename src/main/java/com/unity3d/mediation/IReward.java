package com.unity3d.mediation;

/** What a rewarded ad gives the user: a type and an amount, as the ad network names them. */
public interface IReward {
    String getType();

    /**
     * A string, not a number; the app parses it as it needs.
     */
    String getAmount();
}
