/*
 * Continuation that ignores its input task's value. It calls serviceControl.e with
 * CONNECTING_CREDENTIALS and false, then builds the transport: factory.a with serviceControl.A.a
 * when serviceControl.u is set, or a new VpnTransport when it is null. It stores that transport in
 * both places and returns it.
 */
package app.vpn.service;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.vpnsdk.TransportFactory;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.VpnTransport;

/**
 * Runs once the VPN permission is granted: moves to CONNECTING_CREDENTIALS and makes this connect's
 * tunnel with the configured transport factory, or a plain one when none is configured.
 */
public final class ResolveTransportTask implements Continuation<Object, VpnTransport> {
    public final ServiceControl serviceControl;

    public ResolveTransportTask(ServiceControl serviceControl) {
        this.serviceControl = serviceControl;
    }

    @Override
    public VpnTransport a(Task<Object> task) {
        serviceControl.e(VPNState.CONNECTING_CREDENTIALS, false);
        TransportFactory factory = serviceControl.u;
        // With no factory, a new VpnTransport is made on every call, so no earlier connect's
        // object is reused.
        VpnTransport transport = factory == null ? new VpnTransport() : factory.a(serviceControl.A.a);
        // The service answers transport queries from its own reference, so both are set.
        serviceControl.r = transport;
        ((AFVpnService) serviceControl.p).p = transport;
        return transport;
    }
}
