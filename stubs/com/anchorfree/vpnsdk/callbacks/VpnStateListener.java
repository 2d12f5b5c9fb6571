// Stand-in for the VPN SDK's VpnStateListener (outside code): F0 gets a new state, G0 an error.
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public interface VpnStateListener {
    void F0(VPNState state);

    void G0(VpnException error);
}
