// Stand-in for the VPN SDK's ServerMessageThreadWrapListener (outside code): the VPN service's
// subscription to the tunnel's server messages (S2CController.d); b is the service control that
// ServerMessageDispatchRunnable hands a message to. The project shows no such message.
package com.anchorfree.vpnsdk.vpnservice;

public class ServerMessageThreadWrapListener {
    public final ServiceControl b;

    public ServerMessageThreadWrapListener(ServiceControl serviceControl) {
        this.b = serviceControl;
    }
}
