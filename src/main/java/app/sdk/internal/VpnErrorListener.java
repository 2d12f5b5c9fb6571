/*
 * Bus listener that reacts to two event types. A VPN error caused by CnlBlockedException records
 * the current time through configSource.d. A ScanResultsUpdated event makes the switch handler run
 * b.
 */
package app.sdk.internal;

import com.anchorfree.sdk.BusListener;
import com.anchorfree.sdk.CnlSwitchHandler;
import com.anchorfree.sdk.UnifiedSDKConfigSource;
import com.anchorfree.sdk.VpnErrorEvent;
import com.anchorfree.sdk.exceptions.CnlBlockedException;
import com.anchorfree.sdk.network.ScanResultsUpdated;

public final class VpnErrorListener implements BusListener {

    public final CnlSwitchHandler switchHandler;
    public final UnifiedSDKConfigSource configSource;

    public VpnErrorListener(CnlSwitchHandler switchHandler, UnifiedSDKConfigSource configSource) {
        this.switchHandler = switchHandler;
        this.configSource = configSource;
    }

    @Override
    public void a(Object event) {
        if (event instanceof VpnErrorEvent) {
            // Errors with any other cause are ignored.
            Throwable throwable = ((VpnErrorEvent) event).b.b;
            if (throwable instanceof CnlBlockedException) {
                configSource.d(System.currentTimeMillis());
            }
        }
        // Events of any other type pass through both checks with no effect.
        if (event instanceof ScanResultsUpdated) {
            switchHandler.b();
        }
    }
}
