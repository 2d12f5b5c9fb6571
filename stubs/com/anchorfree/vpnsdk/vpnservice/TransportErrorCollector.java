// Stand-in for the VPN SDK's TransportErrorCollector (outside code): gathers the transport's errors
// (d) and the callbacks waiting for them (e); TransportErrorFlushRunnable lets the processors (c)
// pick the error the callbacks get.
package com.anchorfree.vpnsdk.vpnservice;

import app.vpn.service.TransportErrorFlushRunnable;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.utils.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TransportErrorCollector {
    public static final Logger a = new Logger("TransportErrorCollector");
    public final List<ErrorProcessor> c = new ArrayList<>();
    public final List<VpnException> d = new ArrayList<>();
    public final List<CompletableCallback> e = new ArrayList<>();

    /** Queues error and callback, then flushes on executor. */
    public void b(VpnException error, CompletableCallback callback, Executor executor) {
        d.add(error);
        e.add(callback);
        executor.execute(new TransportErrorFlushRunnable(this));
    }

    public interface ErrorProcessor {
        VpnException b(List<VpnException> errors);
    }
}
