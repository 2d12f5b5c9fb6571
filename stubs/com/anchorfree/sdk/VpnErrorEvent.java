// Stand-in for the Unified SDK's VpnErrorEvent (outside code): posted when the VPN fails; b.b is
// the error.
package com.anchorfree.sdk;

public class VpnErrorEvent extends BusEvent {
    public final Error b;

    public VpnErrorEvent(Throwable error) {
        b = new Error(error);
    }

    public static class Error {
        public final Throwable b;

        Error(Throwable error) {
            b = error;
        }
    }
}
