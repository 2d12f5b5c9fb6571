/*
 * Callable that returns service.c.m.a, read when call() runs rather than when the callable is
 * built.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.util.concurrent.Callable;

public final class VpnStateCallable implements Callable {
    public final IVpnControlServiceImpl service;

    public VpnStateCallable(IVpnControlServiceImpl service) {
        this.service = service;
    }

    @Override
    public final Object call() {
        return this.service.c.m.a;
    }
}
