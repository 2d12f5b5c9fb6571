/*
 * Callable that returns the Bundle held in field b of the service's c.m object by reading the
 * field directly. ServerMessageTask calls method b() on the same object instead.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.util.concurrent.Callable;

public final class GetServerMessageTask implements Callable<Bundle> {

    public final IVpnControlServiceImpl service;

    public GetServerMessageTask(IVpnControlServiceImpl service) {
        this.service = service;
    }

    @Override
    public Bundle call() {
        return service.c.m.b;
    }
}
