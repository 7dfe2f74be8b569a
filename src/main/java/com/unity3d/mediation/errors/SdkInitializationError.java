package com.unity3d.mediation.errors;

/** Why the library's initialization failed. */
public enum SdkInitializationError {
    INVALID_GAME_ID
}
