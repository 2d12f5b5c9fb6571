// Stand-in for the VPN SDK's VpnTransport (outside code): the tunnel, a device. This plain one
// reports connected when started (t) and passes on the byte counts it is given (b).
package com.anchorfree.vpnsdk.vpnservice;

import android.net.VpnService;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnTransport {
    protected final List<VpnTransportCallback> listeners = new CopyOnWriteArrayList<>();
    private final List<String> servers = new CopyOnWriteArrayList<>();
    private volatile VPNState state = VPNState.IDLE;
    private volatile Credentials credentials;

    public void e(VpnTransportCallback listener) {
        listeners.add(listener);
    }

    public void q(VpnTransportCallback listener) {
        listeners.remove(listener);
    }

    /** Starts the tunnel for the service with credentials. */
    public void t(Credentials credentials, VpnService service) throws VpnException {
        this.credentials = credentials;
        servers.add(credentials.i);
        state = VPNState.CONNECTED;
        for (VpnTransportCallback listener : listeners) listener.c();
    }

    /** Takes new credentials while connected. */
    public void v(Credentials credentials) {
        this.credentials = credentials;
    }

    /** Stops the tunnel. */
    public void r() {
        state = VPNState.IDLE;
    }

    public VPNState h() {
        return state;
    }

    /** A value of the tunnel's current configuration. */
    public Object g(String key) {
        Credentials current = credentials;
        return current == null ? null : current.f.get(key);
    }

    /** The servers tried so far. */
    public ConnectionStatus c() {
        return new ConnectionStatus(servers);
    }

    /** Byte counts the device reports. */
    public void b(long bytesRx, long bytesTx) {
        for (VpnTransportCallback listener : listeners) listener.L(bytesRx, bytesTx);
    }
}
