/*
 * Runnable that stores the given NotificationData into field i of the service's c.o object when it
 * runs. requireNonNull throws NullPointerException if c.o is null at that moment, not when this
 * object is built.
 */
package app.vpn.service;

import com.anchorfree.vpnsdk.reconnect.NotificationData;
import com.anchorfree.vpnsdk.vpnservice.IVpnControlServiceImpl;

import java.util.Objects;

public final class NotificationDataSetter implements Runnable {

    public final IVpnControlServiceImpl service;
    public final NotificationData data;

    public NotificationDataSetter(IVpnControlServiceImpl service, NotificationData data) {
        this.service = service;
        this.data = data;
    }

    @Override
    public void run() {
        Objects.requireNonNull(service.c.o).i = data;
    }
}
