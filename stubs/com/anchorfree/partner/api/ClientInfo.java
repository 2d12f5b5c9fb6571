// Stand-in for the partner SDK's ClientInfo (outside code): the carrier id and backend URLs the
// SDK logs in with. Builder: a = carrier id, b = backend URLs.
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.List;

public class ClientInfo {
    private final String carrierId;
    private final List<String> urls;

    ClientInfo(Builder builder) {
        carrierId = builder.a;
        urls = new ArrayList<>(builder.b);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCarrierId() {
        return carrierId;
    }

    public List<String> getUrls() {
        return urls;
    }

    @Override
    public String toString() {
        return "ClientInfo{carrierId=" + carrierId + ", urls=" + urls + "}";
    }

    public static class Builder {
        public String a;
        public final List<String> b = new ArrayList<>();

        public ClientInfo build() {
            return new ClientInfo(this);
        }
    }
}
