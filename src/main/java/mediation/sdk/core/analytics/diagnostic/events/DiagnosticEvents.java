package mediation.sdk.core.analytics.diagnostic.events;

/** The values that diagnostic events carry. */
public final class DiagnosticEvents {
    private DiagnosticEvents() {
    }

    /**
     * The format name is what diagnostic events log for an ad unit.
     */
    public enum AdFormat {
        AD_UNIT_FORMAT_INTERSTITIAL,
        AD_UNIT_FORMAT_REWARDED
    }
}
