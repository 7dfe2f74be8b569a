/*
 * Static shortcuts to one java.util.logging logger, so library code can log without holding a
 * logger of its own. Whether a message appears depends on the level configured for that logger.
 */
package com.unity3d.mediation.logger;

import java.util.logging.Level;

/** The library's log, on java.util.logging under the name "com.unity3d.mediation". */
public final class Logger {
    /**
     * The logger is fetched once, when the class loads, and every method below shares it.
     */
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.unity3d.mediation");

    private Logger() {
    }

    public static void severe(String message) {
        LOG.severe(message);
    }

    public static void severe(String message, Throwable thrown) {
        LOG.log(Level.SEVERE, message, thrown);
    }

    public static void info(String message) {
        LOG.info(message);
    }

    /**
     * FINE and FINER are below the default INFO level, so these messages are dropped unless the
     * level is lowered.
     */
    public static void fine(String message) {
        LOG.fine(message);
    }

    public static void finer(String message) {
        LOG.finer(message);
    }
}
