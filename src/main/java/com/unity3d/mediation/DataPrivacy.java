package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.EnumMap;
import java.util.Map;

/** The user's consent under each privacy law, as stored in the app's preferences. */
public final class DataPrivacy {
    /** Preferences file that holds one entry per law: the law's name to the status's name. */
    private static final String PREFERENCES = "mediation_data_privacy";

    private DataPrivacy() {
    }

    /** The laws under which a status is stored; a law with none is left out. */
    @NonNull
    public static Map<DataPrivacyLaw, ConsentStatus> getConsentStatuses(@NonNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // An EnumMap keeps the laws in declaration order.
        Map<DataPrivacyLaw, ConsentStatus> statuses = new EnumMap<>(DataPrivacyLaw.class);
        for (DataPrivacyLaw law : DataPrivacyLaw.values()) {
            // Each law's name is its key; null means no status is stored.
            String status = preferences.getString(law.name(), null);
            if (status != null) {
                // A stored name that is no ConsentStatus throws IllegalArgumentException, failing
                // the whole call.
                statuses.put(law, ConsentStatus.valueOf(status));
            }
        }
        return statuses;
    }
}
