// Stand-in for the partner SDK's CredentialsRequest (outside code): what the credentials chain asks
// the backend for: a() connection type, b() country ("" = any), c() private group, d extras.
package com.anchorfree.partner.api.data;

import java.util.HashMap;
import java.util.Map;

public class CredentialsRequest {
    private final ConnectionType type;
    private final String country;
    private final String privateGroup;
    public final Map<String, String> d = new HashMap<>();

    public CredentialsRequest(ConnectionType type, String country, String privateGroup) {
        this.type = type;
        this.country = country == null ? "" : country;
        this.privateGroup = privateGroup == null ? "" : privateGroup;
    }

    public ConnectionType a() {
        return type;
    }

    public String b() {
        return country;
    }

    public String c() {
        return privateGroup;
    }
}
