package com.unity3d.mediation;

/** A privacy law under which the user's consent is recorded. */
public enum DataPrivacyLaw {
    /**
     * Its name is the preferences key, so renaming it loses stored consent.
     */
    GDPR,
    CCPA
}
