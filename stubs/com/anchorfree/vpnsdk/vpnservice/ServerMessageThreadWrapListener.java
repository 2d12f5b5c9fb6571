// Stand-in for the VPN SDK's ServerMessageThreadWrapListener (outside code): passes server messages
// on to b on the executor a.
package com.anchorfree.vpnsdk.vpnservice;

import app.vpn.service.ServerMessageDispatchRunnable;
import java.util.concurrent.Executor;

public class ServerMessageThreadWrapListener {
    public final Executor a;
    public final ServiceControl b;

    public ServerMessageThreadWrapListener(Executor executor, ServiceControl serviceControl) {
        this.a = executor;
        this.b = serviceControl;
    }

    public void r0(String message) {
        a.execute(new ServerMessageDispatchRunnable(this, message));
    }
}
