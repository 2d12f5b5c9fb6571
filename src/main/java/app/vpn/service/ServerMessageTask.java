/*
 * Callable that returns the Bundle produced by calling b() on the service's c.m object, unlike
 * GetServerMessageTask, which reads that object's b field.
 */
package app.vpn.service;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.util.concurrent.Callable;

public final class ServerMessageTask implements Callable<Bundle> {

    public final IVpnControlServiceImpl service;

    public ServerMessageTask(IVpnControlServiceImpl service) {
        this.service = service;
    }

    @Override
    public Bundle call() {
        return service.c.m.b();
    }
}
