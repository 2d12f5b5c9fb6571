/*
 * Runnable that stops the service with a reason and exception, deciding whether to move to pause
 * from the reconnect manager's h flag and from whether a callback was supplied.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl;
import com.anchorfree.vpnsdk.vpnservice.ServiceControl$3;

import java.util.Objects;

public final class StopWithError implements Runnable {

    public final ServiceControl serviceControl;
    public final Runnable callback;
    public final String reason;
    public final VpnException exception;

    public StopWithError(
            ServiceControl serviceControl,
            Runnable callback,
            String reason,
            VpnException exception
                 ) {
        this.serviceControl = serviceControl;
        this.callback = callback;
        this.reason = reason;
        this.exception = exception;
    }

    @Override
    public void run() {
        ReconnectManager reconnectManager = serviceControl.y;
        // Fails with NullPointerException when serviceControl.y is null.
        Objects.requireNonNull(reconnectManager);
        // True only when reconnectManager.h is true and callback is not null; for example, h true
        // with a null callback gives false.
        boolean moveToPause = reconnectManager.h && callback != null;
        // The same flag goes both into ServiceControl$3, alongside the callback, and as the last
        // argument of serviceControl.j.
        serviceControl.j(reason, new ServiceControl$3(serviceControl, callback, moveToPause), exception, moveToPause);
    }
}
