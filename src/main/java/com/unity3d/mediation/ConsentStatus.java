package com.unity3d.mediation;

/** The user's answer under one privacy law. */
public enum ConsentStatus {
    /**
     * Stored by name, so renaming a value breaks statuses already stored.
     */
    GIVEN,
    DENIED
}
