/*
 * Callable that returns the VPNState from h() on the service's c.p object. requireNonNull throws
 * NullPointerException when c.p is null at call time.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class TransportStateCallable implements Callable<VPNState> {

    public final IVpnControlServiceImpl service;

    public TransportStateCallable(IVpnControlServiceImpl service) {
        this.service = service;
    }

    @Override
    public VPNState call() {
        return Objects.requireNonNull(service.c.p).h();
    }
}
