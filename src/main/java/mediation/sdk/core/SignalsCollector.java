package mediation.sdk.core;

import android.os.Build;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacy;
import com.unity3d.mediation.DataPrivacyLaw;

import mediation.sdk.core.config.ConsentPerPrivacyLaw;
import mediation.sdk.core.config.Signal;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/** Collects what the configuration service is told of the device, or of the user's consent. */
public class SignalsCollector {
    private final SdkManager sdk;

    public SignalsCollector(SdkManager sdk) {
        this.sdk = sdk;
    }

    /**
     * Read fresh on every call; the locale is a language tag such as "en-US".
     */
    public ArrayList<Signal> collectSignals() {
        ArrayList<Signal> signals = new ArrayList<>();
        signals.add(new Signal("osVersion", String.valueOf(Build.VERSION.SDK_INT)));
        signals.add(new Signal("deviceModel", Build.MODEL));
        signals.add(new Signal("locale", Locale.getDefault().toLanguageTag()));
        return signals;
    }

    /** The consent stored under each privacy law, read through the initialized library's context. */
    public ArrayList<ConsentPerPrivacyLaw> getConsent() {
        ArrayList<ConsentPerPrivacyLaw> consent = new ArrayList<>();
        for (Map.Entry<DataPrivacyLaw, ConsentStatus> entry
                : DataPrivacy.getConsentStatuses(sdk.getContext()).entrySet()) {
            consent.add(new ConsentPerPrivacyLaw(entry.getKey(), entry.getValue()));
        }
        return consent;
    }
}
