// Stand-in for the Unified SDK's SdkNotificationService (outside code): shows the VPN notification
// with the title each message it receives carries.
package com.anchorfree.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

public class SdkNotificationService extends Service {
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), message -> {
        Notification notification = new Notification.Builder(this, message.getData().getString("channelId", "vpn"))
                .setContentTitle(message.getData().getString("title"))
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .build();
        getSystemService(NotificationManager.class).notify(3333, notification);
        return true;
    }));

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
