// Stand-in for the Unified SDK's StateSwitchEvent (outside code): a carrier's VPN state after a
// network switch (state and client info).
package com.anchorfree.sdk;

import android.util.Pair;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class StateSwitchEvent extends BusEvent {
    public final Pair<VPNState, ClientInfo> b;

    public StateSwitchEvent(Pair<VPNState, ClientInfo> state) {
        b = state;
    }
}
