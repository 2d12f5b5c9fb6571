/*
 * Holds constants only; its private constructor keeps it from being instantiated.
 */
package app.vpn.reconnect;

/**
 * Defaults for starts that the reconnect manager runs on its own.
 */
public final class ReconnectDefaults {

    /**
     * Reason given to a start that no user asked for, such as the always-on start.
     */
    public static final String DEFAULT = "a_reconnect";

    private ReconnectDefaults() {
    }
}
