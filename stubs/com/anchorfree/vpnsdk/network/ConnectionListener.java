// Stand-in for the VPN SDK's ConnectionListener (outside code): told of each network change.
package com.anchorfree.vpnsdk.network;

public interface ConnectionListener {
    void a(NetworkInfoExtended networkInfo);
}
