// Stand-in for the VPN SDK's VpnPermissionDeniedException (outside code).
package com.anchorfree.vpnsdk.exceptions;

public class VpnPermissionDeniedException extends GenericPermissionException {
    public VpnPermissionDeniedException() {
        super("Vpn permission denied");
    }
}
