package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.errors.SdkInitializationError;

/** Hears how the library's initialization ended; told at once when it has already ended. */
public interface IInitializationListener {
    void onInitializationComplete();

    /**
     * INVALID_GAME_ID is the one error so far; the message gives detail.
     */
    void onInitializationFailed(@NonNull SdkInitializationError sdkInitializationError, @NonNull String message);
}
