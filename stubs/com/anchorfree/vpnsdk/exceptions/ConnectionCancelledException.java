// Stand-in for the VPN SDK's ConnectionCancelledException (outside code).
package com.anchorfree.vpnsdk.exceptions;

public class ConnectionCancelledException extends VpnException {
    public ConnectionCancelledException(String message) {
        super(message);
    }
}
