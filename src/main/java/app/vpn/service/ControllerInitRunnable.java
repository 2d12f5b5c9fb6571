/*
 * Runs a one-time setup of the service's S2CController, if one exists, using a double-checked
 * flag. The unlocked get skips the lock once setup has run, and the second check under the lock on
 * that flag stops two threads from both doing it.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.notification.S2CController;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

public final class ControllerInitRunnable implements Runnable {

    public final AFVpnService vpnService;

    public ControllerInitRunnable(AFVpnService vpnService) {
        this.vpnService = vpnService;
    }

    @Override
    public void run() {
        S2CController controller = vpnService.w.z;
        if (controller != null && !controller.e.get()) {
            synchronized (controller.e) {
                if (!controller.e.get()) {
                    // The flag is set before the two calls below, so a later run finds it true
                    // even if one of them throws.
                    controller.e.set(true);
                    controller.f.e(controller);
                    controller.c_3.d = controller;
                }
            }
        }
    }
}
