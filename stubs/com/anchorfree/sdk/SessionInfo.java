// Stand-in for the Unified SDK's SessionInfo (outside code): the current VPN session as the
// session-status steps fill its Builder: a session id, b carrier id, c connection status, d state,
// e session config, f the backend credentials, g transport, h client info.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class SessionInfo {
    private final Credentials credentials;

    /**
     * Keeps only f; the SDK's SessionInfo also returns the other fields, like the VPN state.
     */
    public SessionInfo(Builder builder) {
        credentials = builder.f;
    }

    /** The backend credentials of the session, null when there is none. */
    public Credentials getCredentials() {
        return credentials;
    }

    public static class Builder {
        public String a;
        public String b;
        public ConnectionStatus c;
        public VPNState d;
        public SessionConfig e;
        public Credentials f;
        public String g;
        public ClientInfo h;
    }
}
