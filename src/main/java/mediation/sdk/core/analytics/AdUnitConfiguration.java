package mediation.sdk.core.analytics;

/** The configuration an ad unit was loaded with, as analytics and diagnostics name it. */
public interface AdUnitConfiguration {
    /**
     * Reported as configurationId in analytics and diagnostic events.
     */
    String getId();
}
