// Stand-in for the VPN SDK's VPNState (outside code): the VPN service's connection states.
package com.anchorfree.vpnsdk.vpnservice;

public enum VPNState {
    IDLE, CONNECTING_PERMISSIONS, CONNECTING_CREDENTIALS, CONNECTING_VPN, CONNECTED, PAUSED, DISCONNECTING
}
