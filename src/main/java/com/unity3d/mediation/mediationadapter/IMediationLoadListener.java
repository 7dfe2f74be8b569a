package com.unity3d.mediation.mediationadapter;

/** Hears whether an adapter filled an ad source; called once, on any thread. */
public interface IMediationLoadListener<T> {
    void onLoaded(T ad);

    /**
     * The message is free text; there is no error code.
     */
    void onFailed(String message);
}
