/*
 * Flushes the collector's buffered transport errors to every registered processor, then settles
 * each pending callback once with one shared result. Nothing happens while d is empty, so
 * callbacks in e keep waiting for a later run that finds errors.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.TransportErrorCollector;

public final class TransportErrorFlushRunnable implements Runnable {

    public final TransportErrorCollector collector;

    public TransportErrorFlushRunnable(TransportErrorCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        if (!collector.d.isEmpty()) {
            TransportErrorCollector.a.b("send %d errors to processor ", collector.d.size());
            VpnException exception = null;
            // Every processor gets the same errors; the last one that maps them to an exception
            // decides the outcome.
            for (TransportErrorCollector.ErrorProcessor processor : collector.c) {
                VpnException processed = processor.b(collector.d);
                // Example: three processors returning X, null and Y give Y. If all of them return
                // null, every callback gets b() instead of a().
                if (processed != null) {
                    exception = processed;
                }
            }

            if (exception != null) {
                for (CompletableCallback callback : collector.e) {
                    callback.a(exception);
                }
            } else {
                for (CompletableCallback callback : collector.e) {
                    callback.b();
                }
            }
            // Callbacks are dropped after receiving their one result, so a callback added later
            // waits for the next flush.
            collector.e.clear();
        }
    }
}
