package util;

/**
 * A utility class for debug log 
 *
 */
public final class DebugLog {

    /**
     * Does nothing, so messages and args are discarded, though callers still build the message
     * strings.
     */
    public static void log(String message, Object... args) {}

}
