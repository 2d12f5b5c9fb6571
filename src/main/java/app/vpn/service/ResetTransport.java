/*
 * Runnable that calls r() on the VpnTransport currently held in service.p.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.VpnTransport;

import java.util.Objects;

public final class ResetTransport implements Runnable {

    public final AFVpnService service;

    public ResetTransport(AFVpnService service) {
        this.service = service;
    }

    @Override
    public void run() {
        VpnTransport transport = service.p;
        // Fails with NullPointerException if no transport is set when it runs.
        Objects.requireNonNull(transport);
        transport.r();
    }
}
