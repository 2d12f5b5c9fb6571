/*
 * Defers delivery of a Parcelable event to callback.b.a until run(); the event reference is stored
 * unchanged and passed as is each time the runnable executes.
 */
package app.vpn.service;

import android.os.Parcelable;

import com.anchorfree.vpnsdk.vpnservice.VpnTransportThreadWrapCallback;

public final class DispatchTransportEvent implements Runnable {

    public final VpnTransportThreadWrapCallback callback;
    public final Parcelable event;

    public DispatchTransportEvent(
            VpnTransportThreadWrapCallback callback,
            Parcelable event
                          ) {
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void run() {
        callback.b.a(event);
    }
}
