// Stand-in for the VPN SDK's VpnPermissionRevokedException (outside code).
package com.anchorfree.vpnsdk.exceptions;

public class VpnPermissionRevokedException extends GenericPermissionException {
    public VpnPermissionRevokedException() {
        super("Vpn permission revoked");
    }
}
