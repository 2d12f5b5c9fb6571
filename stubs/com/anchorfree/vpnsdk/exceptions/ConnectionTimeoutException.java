// Stand-in for the VPN SDK's ConnectionTimeoutException (outside code).
package com.anchorfree.vpnsdk.exceptions;

public class ConnectionTimeoutException extends VpnException {
    public ConnectionTimeoutException(long seconds) {
        super("Connection timed out after " + seconds + " s");
    }
}
