/*
 * Callable that returns the value of service.c.h() unchanged, so that lookup runs wherever and
 * whenever the Callable is submitted.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.util.concurrent.Callable;

public final class GetStatus implements Callable<Object> {

    public final IVpnControlServiceImpl service;

    public GetStatus(IVpnControlServiceImpl service) {
        this.service = service;
    }

    @Override
    public Object call() {
        return service.c.h();
    }
}
