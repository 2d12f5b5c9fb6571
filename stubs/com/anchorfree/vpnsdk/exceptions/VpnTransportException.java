// Stand-in for the VPN SDK's VpnTransportException (outside code): a failure of the VPN tunnel (its
// code is read nowhere).
package com.anchorfree.vpnsdk.exceptions;

public class VpnTransportException extends VpnException {
    public VpnTransportException(int code, String message) {
        super(message);
    }
}
