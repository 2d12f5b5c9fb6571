package app.vpn.service;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.network.NetworkInfoExtended;
import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public final class NetworkChangeRunnable implements Runnable {
    public final AFVpnService service;
    public final NetworkInfoExtended networkInfo;

    public NetworkChangeRunnable(AFVpnService aFVpnService, NetworkInfoExtended networkInfoExtended) {
        this.service = aFVpnService;
        this.networkInfo = networkInfoExtended;
    }

    @Override
    public final void run() {
        AFVpnService aFVpnService = this.service;
        NetworkInfoExtended networkInfoExtended = this.networkInfo;
        Logger logger = aFVpnService.d;
        // Every network change is logged, whatever the current state.
        logger.a("onNetworkChange network: " + networkInfoExtended + ", state: " + aFVpnService.m.a());
        // Only CONNECTED reacts. In any other state the change is just logged.
        if (aFVpnService.m.a() == VPNState.CONNECTED) {
            aFVpnService.r.a(VpnException.fromReason("a_network"), null);
        }
    }
}
