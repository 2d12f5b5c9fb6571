/*
 * Network change listener that does no work on the notifying thread. Each network info event is
 * wrapped in a NetworkChangeRunnable with the service and posted to the static executor
 * AFVpnService.b.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.network.ConnectionListener;
import com.anchorfree.vpnsdk.network.NetworkInfoExtended;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

public final class VpnConnectionListener implements ConnectionListener {

    public final AFVpnService vpnService;

    public VpnConnectionListener(AFVpnService vpnService) {
        this.vpnService = vpnService;
    }

    @Override
    public void a(NetworkInfoExtended networkInfo) {
        AFVpnService.b.execute(new NetworkChangeRunnable(vpnService, networkInfo));
    }

}
