// Stand-in for the Unified SDK's UnifiedSDKNotificationManager (outside code): hands the VPN
// notification's look (NotificationUI, b = its texts) to the notification service; a its logger,
// e the service binding.
package com.anchorfree.sdk;

import android.content.Context;
import android.os.Bundle;
import com.anchorfree.vpnsdk.utils.Logger;

public class UnifiedSDKNotificationManager {
    public final Logger a = new Logger("UnifiedSDKNotificationManager");
    public final NotificationServiceSource e;

    public UnifiedSDKNotificationManager(Context context) {
        e = new NotificationServiceSource(context);
    }

    public static class NotificationUI {
        public final Bundle b;

        public NotificationUI(Bundle texts) {
            b = texts;
        }
    }
}
