// Stand-in for the VPN SDK's ExceptionContainer (outside code): carries a VpnException to a remote
// callback.
package com.anchorfree.vpnsdk.vpnservice;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public class ExceptionContainer {
    public final VpnException a;

    public ExceptionContainer(VpnException exception) {
        this.a = exception;
    }
}
