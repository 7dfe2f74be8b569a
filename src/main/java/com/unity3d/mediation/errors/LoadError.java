package com.unity3d.mediation.errors;

/** Why a load failed. */
public enum LoadError {
    SDK_NOT_INITIALIZED,
    NETWORK_ERROR,
    NO_FILL,
    TIMEOUT,
    UNKNOWN
}
