package mediation.sdk.core.analytics;

import com.unity3d.mediation.logger.Logger;

/** Writes one event to the library's log: its kind, its name, and its fields as name=value. */
final class Events {
    private Events() {
    }

    /**
     * Fields come as name, value pairs; an odd trailing name is dropped. Example: ("a", 1, "b")
     * gives " a=1".
     */
    static void report(String kind, String event, Object... namesAndValues) {
        StringBuilder line = new StringBuilder(kind).append(' ').append(event);
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            line.append(' ').append(namesAndValues[i]).append('=').append(namesAndValues[i + 1]);
        }
        // Written at fine level, so events appear only where that level is logged.
        Logger.fine(line.toString());
    }
}
