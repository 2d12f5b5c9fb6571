/*
 * Captures a VpnConfigChangeThreadWrapListener and a CaptivePortalChecker so that the call
 * listener.c.c(checker) can be deferred: construction only stores both references, and the checker
 * is handed over only when run() is invoked, once per invocation.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.vpnservice.VpnConfigChangeThreadWrapListener;
import com.anchorfree.vpnsdk.vpnservice.credentials.CaptivePortalChecker;

public final class ApplyCaptivePortalChecker implements Runnable {

    public final VpnConfigChangeThreadWrapListener listener;
    public final CaptivePortalChecker captivePortalChecker;

    public ApplyCaptivePortalChecker(
            VpnConfigChangeThreadWrapListener listener,
            CaptivePortalChecker captivePortalChecker
                             ) {
        this.listener = listener;
        this.captivePortalChecker = captivePortalChecker;
    }

    @Override
    public void run() {
        listener.c.c(captivePortalChecker);
    }
}
