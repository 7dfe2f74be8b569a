package com.unity3d.mediation;

/** Where an ad unit stands: a load is accepted only from UNLOADED, a show only from LOADED. */
public enum AdState {
    /**
     * The state an ad unit starts in and returns to after a close or a failed show.
     */
    UNLOADED,
    LOADING,
    LOADED,
    SHOWING
}
