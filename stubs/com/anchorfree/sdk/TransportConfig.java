// Stand-in for the Unified SDK's TransportConfig (outside code): a transport's name, the class of
// its tunnel factory and of its credentials source.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.vpnservice.config.ClassSpec;

public class TransportConfig {
    private final String name;
    private final ClassSpec<?> transportFactory;
    private final ClassSpec<?> credentialsSource;

    public TransportConfig(String name, ClassSpec<?> transportFactory, ClassSpec<?> credentialsSource) {
        this.name = name;
        this.transportFactory = transportFactory;
        this.credentialsSource = credentialsSource;
    }

    public String getName() {
        return name;
    }

    public ClassSpec<?> getCredentialsSource() {
        return credentialsSource;
    }
}
