/*
 * Holds a transport factory and a network probe factory and, when run, passes both in one call to
 * listener.c.a, so the two always arrive together as a pair.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.TransportFactory;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeFactory;
import com.anchorfree.vpnsdk.vpnservice.VpnConfigChangeThreadWrapListener;

public final class ApplyTransportFactory implements Runnable {

    public final VpnConfigChangeThreadWrapListener listener;
    public final TransportFactory transportFactory;
    public final NetworkProbeFactory networkProbeFactory;

    public ApplyTransportFactory(
            VpnConfigChangeThreadWrapListener listener,
            TransportFactory transportFactory,
            NetworkProbeFactory networkProbeFactory
                         ) {
        this.listener = listener;
        this.transportFactory = transportFactory;
        this.networkProbeFactory = networkProbeFactory;
    }

    @Override
    public void run() {
        // Arguments go in the order transport factory, then probe factory; neither is checked for
        // null here.
        listener.c.a(transportFactory, networkProbeFactory);
    }
}
