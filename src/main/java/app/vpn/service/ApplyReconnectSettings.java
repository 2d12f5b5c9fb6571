/*
 * Defers handing a ReconnectSettings value to listener.c.b until run() is called; construction
 * only stores both references, and each run() repeats the same call with the same settings object.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;
import com.anchorfree.vpnsdk.vpnservice.VpnConfigChangeThreadWrapListener;

public final class ApplyReconnectSettings implements Runnable {

    public final VpnConfigChangeThreadWrapListener listener;
    public final ReconnectSettings settings;

    public ApplyReconnectSettings(
            VpnConfigChangeThreadWrapListener listener,
            ReconnectSettings settings
                          ) {
        this.listener = listener;
        this.settings = settings;
    }

    @Override
    public void run() {
        listener.c.b(settings);
    }
}
