/*
 * Callable that moves the service to CONNECTING_VPN, copies credentials.g into the state holder's
 * d field and logs. It then registers serviceControl.l with the transport's e method and adds
 * serviceControl.m to the d collection of serviceControl.z. UnsubscribeTransportTask undoes the
 * last two steps with q and remove.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.utils.Logger;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SubscribeTransportTask implements Callable<Void> {

    public final ServiceControl serviceControl;
    public final Credentials credentials;

    public SubscribeTransportTask(ServiceControl serviceControl, Credentials credentials) {
        this.serviceControl = serviceControl;
        this.credentials = credentials;
    }

    @Override
    public Void call() {
        serviceControl.e(VPNState.CONNECTING_VPN, false);
        serviceControl.c_3.d = credentials.g;
        Logger.a.f(serviceControl.b.b, "subscribeToTransport");
        // If z is null the throw comes after l was already passed to the transport.
        Objects.requireNonNull(serviceControl.r).e(serviceControl.l);
        Objects.requireNonNull(serviceControl.z).d.add(serviceControl.m);
        return null;
    }
}
