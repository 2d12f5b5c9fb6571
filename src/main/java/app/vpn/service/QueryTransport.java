/*
 * Callable that reads the current VpnTransport from service.c.p and returns transport.g(key).
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;
import com.anchorfree.vpnsdk.vpnservice.VpnTransport;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class QueryTransport implements Callable<Object> {

    public final IVpnControlServiceImpl service;
    public final String key;

    public QueryTransport(IVpnControlServiceImpl service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public Object call() {
        VpnTransport transport = service.c.p;
        // Throws NullPointerException when no transport is set, so it must only be submitted while
        // one exists.
        Objects.requireNonNull(transport);
        return transport.g(key);
    }
}
