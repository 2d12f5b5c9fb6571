// Stand-in for the VPN SDK's NoCredsSourceException (outside code): no credentials came back; a
// names the case ("Null", "Empty").
package com.anchorfree.vpnsdk.exceptions;

public class NoCredsSourceException extends VpnException {
    public final String a;

    public NoCredsSourceException(String message, String reason) {
        super(message);
        this.a = reason;
    }
}
