package com.unity3d.mediation.errors;

/** Why a show failed. */
public enum ShowError {
    AD_NOT_LOADED,
    AD_NETWORK_ERROR
}
