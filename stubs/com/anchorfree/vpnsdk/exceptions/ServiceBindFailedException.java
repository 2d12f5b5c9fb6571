// Stand-in for the VPN SDK's ServiceBindFailedException (outside code).
package com.anchorfree.vpnsdk.exceptions;

public class ServiceBindFailedException extends VpnException {
    public ServiceBindFailedException() {
        super("Service bind failed");
    }
}
