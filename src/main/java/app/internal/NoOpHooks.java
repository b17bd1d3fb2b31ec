package app.internal;

/**
 * Hooks that intentionally do nothing.
 */
public class NoOpHooks {

    /**
     * Calls are accepted and ignored; the argument is never checked or stored.
     */
    public static void setLoggingLevel(int level) {
    }

    public static void setRetryLimit(int limit) {
    }
}
