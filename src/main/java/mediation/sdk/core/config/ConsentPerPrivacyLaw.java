package mediation.sdk.core.config;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;

/** The user's consent under one privacy law, sent to the configuration service as a signal. */
public class ConsentPerPrivacyLaw extends Signal {
    public ConsentPerPrivacyLaw(DataPrivacyLaw law, ConsentStatus status) {
        // Uses enum names for both, so the law names the signal and the status is its value.
        super(law.name(), status.name());
    }
}
