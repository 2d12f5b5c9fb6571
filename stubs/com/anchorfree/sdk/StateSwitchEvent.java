// Stand-in for the Unified SDK's StateSwitchEvent (outside code): posted with a carrier's VPN state
// and client info after a network switch.
package com.anchorfree.sdk;

import android.util.Pair;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class StateSwitchEvent extends BusEvent {
    public StateSwitchEvent(Pair<VPNState, ClientInfo> state) {
    }
}
