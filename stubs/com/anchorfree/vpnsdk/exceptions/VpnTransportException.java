// Stand-in for the VPN SDK's VpnTransportException (outside code): a failure of the VPN tunnel, with
// its code a.
package com.anchorfree.vpnsdk.exceptions;

public class VpnTransportException extends VpnException {
    public final int a;

    public VpnTransportException(int code, String message) {
        super(message);
        this.a = code;
    }
}
