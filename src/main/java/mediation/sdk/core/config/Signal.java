package mediation.sdk.core.config;

/** One named value sent to the configuration service with a request. */
public class Signal {
    /**
     * Sent as given; either field may be null.
     */
    public final String name;
    public final String value;

    public Signal(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
