// Stand-in for the partner SDK's ConnectionType (outside code): g = the type string the backend
// and the credentials cache use.
package com.anchorfree.partner.api.data;

public enum ConnectionType {
    HYDRA_TCP("hydra-tcp"),
    OPENVPN_AUTO("openvpn"),
    OPENVPN_TCP("openvpn-tcp"),
    OPENVPN_UDP("openvpn-udp");

    public final String g;

    ConnectionType(String type) {
        g = type;
    }
}
