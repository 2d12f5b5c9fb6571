// Stand-in for the Unified SDK's Telemetry (outside code): SessionProvider marks what gives the
// tracker its session.
package com.anchorfree.sdk;

public class Telemetry {
    public interface SessionProvider {
    }
}
