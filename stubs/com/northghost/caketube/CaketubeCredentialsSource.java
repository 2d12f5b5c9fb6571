// Stand-in for the caketube (OpenVPN) credentials source (outside code): OpenVPN credentials from
// the carrier's backend, its config naming each server to connect to.
package com.northghost.caketube;

import com.anchorfree.partner.api.data.ConnectionType;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.partner.api.response.CredentialsServer;
import com.anchorfree.sdk.BackendCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

public class CaketubeCredentialsSource extends BackendCredentialsSource {
    @Override
    protected ConnectionType type() {
        return ConnectionType.OPENVPN_TCP;
    }

    @Override
    protected String config(Credentials credentials, SessionConfig session) {
        StringBuilder config = new StringBuilder("client\ndev tun\nproto tcp\n");
        for (CredentialsServer server : credentials.getServers()) {
            config.append("remote ").append(server.a()).append(" 443\n");
        }
        return config.append("auth-user-pass\n").toString();
    }
}
