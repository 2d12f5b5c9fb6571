// Stand-in for the VPN SDK's ServiceControl$3 (outside code): the callback of a stop after an error
// (StopWithError); runs b, if any, once the stop is over when it paused for that (c).
package com.anchorfree.vpnsdk.vpnservice;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class ServiceControl$3 implements CompletableCallback {
    public final ServiceControl a;
    public final Runnable b;
    public final boolean c;

    public ServiceControl$3(ServiceControl serviceControl, Runnable callback, boolean moveToPause) {
        this.a = serviceControl;
        this.b = callback;
        this.c = moveToPause;
    }

    @Override
    public void a(VpnException e) {
        a.b.a("Stop after error failed: " + e + " moveToPause: " + c);
        b();
    }

    @Override
    public void b() {
        if (c && b != null) b.run();
    }
}
