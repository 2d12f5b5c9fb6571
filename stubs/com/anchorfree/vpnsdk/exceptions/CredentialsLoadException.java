// Stand-in for the VPN SDK's CredentialsLoadException (outside code).
package com.anchorfree.vpnsdk.exceptions;

public class CredentialsLoadException extends VpnException {
    public CredentialsLoadException(Throwable cause) {
        super("Credentials load failed", cause);
    }
}
