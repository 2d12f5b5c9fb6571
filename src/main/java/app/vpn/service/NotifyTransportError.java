/*
 * Runnable that delivers a stored VpnTransportException to callback.b.d when executed;
 * construction only captures the exception, so the report happens at whatever time and on whatever
 * executor the runnable is run.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.exceptions.VpnTransportException;
import com.anchorfree.vpnsdk.vpnservice.VpnTransportThreadWrapCallback;

public final class NotifyTransportError implements Runnable {

    public final VpnTransportThreadWrapCallback callback;
    public final VpnTransportException exception;

    public NotifyTransportError(
            VpnTransportThreadWrapCallback callback,
            VpnTransportException exception
                        ) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.b.d(exception);
    }
}
