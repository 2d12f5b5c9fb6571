// Stand-in for the VPN SDK's GenericPermissionException (outside code).
package com.anchorfree.vpnsdk.exceptions;

public class GenericPermissionException extends VpnException {
    public GenericPermissionException(String message) {
        super(message);
    }
}
