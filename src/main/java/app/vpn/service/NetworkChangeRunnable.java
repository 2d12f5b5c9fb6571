/*
 * Reacts to a network change by logging the network and the state from service.m.a(), then, only
 * when that state is VPNState.CONNECTED, calling service.r.a with a VpnException built from the
 * reason "a_network" and null.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.network.NetworkInfoExtended;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public final class NetworkChangeRunnable implements Runnable {
    public final AFVpnService service;
    public final NetworkInfoExtended networkInfo;

    public NetworkChangeRunnable(AFVpnService service, NetworkInfoExtended networkInfo) {
        this.service = service;
        this.networkInfo = networkInfo;
    }

    @Override
    public final void run() {
        service.d.a("onNetworkChange network: " + networkInfo + ", state: " + service.m.a());
        // The state is read again here, so the logged value and the value checked can differ if it
        // changes in between.
        if (service.m.a() == VPNState.CONNECTED) {
            service.r.a(VpnException.fromReason("a_network"), null);
        }
    }
}
