// Stand-in for the partner SDK's CredentialsServer (outside code): one VPN server, a() its address.
package com.anchorfree.partner.api.response;

public class CredentialsServer {
    private String address;

    public String a() {
        return address;
    }
}
