// Stand-in for the VPN SDK's CompletableTask (outside code): passes the outcome to the callback c;
// an exception thrown by c's completion is reported to c through ExceptionReportRunnable.
package com.anchorfree.vpnsdk.utils;

import app.vpn.callbacks.ExceptionReportRunnable;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class CompletableTask implements CompletableCallback {
    public final CompletableCallback c;

    public CompletableTask(CompletableCallback callback) {
        this.c = callback;
    }

    @Override
    public void a(VpnException e) {
        c.a(e);
    }

    @Override
    public void b() {
        try {
            c.b();
        } catch (Exception e) {
            new ExceptionReportRunnable(this, e).run();
        }
    }
}
