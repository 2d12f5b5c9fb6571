// Stand-in for the VPN SDK's NoCredsSourceException (outside code): no credentials came back (the
// reason "Null" or "Empty" is read nowhere).
package com.anchorfree.vpnsdk.exceptions;

public class NoCredsSourceException extends VpnException {
    public NoCredsSourceException(String message, String reason) {
        super(message);
    }
}
