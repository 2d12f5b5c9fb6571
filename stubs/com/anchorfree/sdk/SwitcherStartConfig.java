// Stand-in for the Unified SDK's SwitcherStartConfig (outside code): the session config and the
// transports a start was made with, kept as JSON in the credentials' bundle; e() the session config.
package com.anchorfree.sdk;

import java.util.List;

public class SwitcherStartConfig {
    private final SessionConfig config;
    private final List<TransportConfig> transports;

    public SwitcherStartConfig(SessionConfig config, List<TransportConfig> transports) {
        this.config = config;
        this.transports = transports;
    }

    public SessionConfig e() {
        return config;
    }

    /** The transport the session asked for, else the first one. */
    public TransportConfig transport() {
        for (TransportConfig transport : transports) {
            if (transport.getName().equals(config.getTransport())) {
                return transport;
            }
        }
        return transports.get(0);
    }
}
