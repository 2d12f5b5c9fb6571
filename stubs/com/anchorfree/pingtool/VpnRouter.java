// Stand-in for the ping tool's VpnRouter (outside code): keeps a socket out of the VPN tunnel.
package com.anchorfree.pingtool;

public interface VpnRouter {
    void protect(int socket);
}
