package mediation.sdk.core;

/** The ad unit's configuration could not be had: unreachable service, missing or wrong ad unit. */
public class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, such as the IOException from a malformed response.
     */
    public ConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
