/*
 * Static helper whose one method wraps new StringBuilder(start), so a null start throws
 * NullPointerException.
 */
package app.util;

/**
 * String helpers shared by the SDK steps and the app.
 */
public final class StringHelper {

    /**
     * A new builder that starts with the given text.
     */
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
