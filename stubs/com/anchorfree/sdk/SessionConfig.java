// Stand-in for the Unified SDK's SessionConfig (outside code): what a VPN session is started with:
// the reason, the country asked for ("" lets the backend pick) and the transport.
package com.anchorfree.sdk;

public class SessionConfig {
    private String reason = "";
    private String virtualLocation = "";
    private String transport = "";

    public static SessionConfig empty() {
        return new SessionConfig();
    }

    public void updateReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public String getVirtualLocation() {
        return virtualLocation;
    }

    public String getTransport() {
        return transport;
    }

    public static class Builder {
        private final SessionConfig config = new SessionConfig();

        public Builder withReason(String reason) {
            config.reason = reason;
            return this;
        }

        public Builder withVirtualLocation(String country) {
            config.virtualLocation = country == null ? "" : country;
            return this;
        }

        public Builder withTransport(String transport) {
            config.transport = transport;
            return this;
        }

        public SessionConfig build() {
            return config;
        }
    }
}
