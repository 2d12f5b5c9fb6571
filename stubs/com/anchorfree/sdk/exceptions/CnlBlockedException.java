// Stand-in for the Unified SDK's CnlBlockedException (outside code): the network blocked the VPN.
package com.anchorfree.sdk.exceptions;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public class CnlBlockedException extends VpnException {
    public CnlBlockedException(String message) {
        super(message);
    }
}
