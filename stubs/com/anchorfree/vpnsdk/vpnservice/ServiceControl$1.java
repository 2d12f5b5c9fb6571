// Stand-in for the VPN SDK's ServiceControl$1 (outside code): the connect callback that
// ServiceControl.f tells of a failed connect; passes the outcome on to b.
package com.anchorfree.vpnsdk.vpnservice;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class ServiceControl$1 implements CompletableCallback {
    public final ServiceControl a;
    public final CompletableCallback b;

    public ServiceControl$1(ServiceControl serviceControl, CompletableCallback callback) {
        this.a = serviceControl;
        this.b = callback;
    }

    @Override
    public void a(VpnException e) {
        a.b.a("Connect failed: " + e);
        b.a(e);
    }

    @Override
    public void b() {
        b.b();
    }
}
