// Stand-in for the Unified SDK's NotificationServiceSource (outside code): the binding to
// SdkNotificationService: b context, c the task of its messenger, d the connection.
package com.anchorfree.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.vpnsdk.utils.Logger;

public class NotificationServiceSource {
    public static final Logger a = new Logger("NotificationServiceSource");
    public final Context b;
    public volatile TaskCompletionSource<Messenger> c;
    public volatile NotificationServiceConnection d;

    public NotificationServiceSource(Context context) {
        b = context;
    }

    public class NotificationServiceConnection implements ServiceConnection {
        public NotificationServiceConnection(Object unused) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            c.f(new Messenger(service));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            c = null;
        }
    }
}
