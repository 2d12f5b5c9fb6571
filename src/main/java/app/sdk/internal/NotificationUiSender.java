/*
 * Continuation on the task that yields the Messenger. When task.o() holds, it gives task.k() to
 * notificationManager.a.f and returns. Otherwise it puts notificationUi.b into a pooled Message
 * and sends it through task.l().
 */
package app.sdk.internal;

import android.os.Message;
import android.os.Messenger;
import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.UnifiedSDKNotificationManager;

/**
 * Sends the notification UI to the bound notification service. A failed bind is only logged.
 */
public final class NotificationUiSender implements Continuation<Messenger, Void> {
    public final UnifiedSDKNotificationManager notificationManager;
    public final UnifiedSDKNotificationManager.NotificationUI notificationUi;

    public NotificationUiSender(UnifiedSDKNotificationManager notificationManager,
                                UnifiedSDKNotificationManager.NotificationUI notificationUi) {
        this.notificationManager = notificationManager;
        this.notificationUi = notificationUi;
    }

    @Override
    public Void a(Task<Messenger> task) throws Exception {
        if (task.o()) {
            notificationManager.a.f(task.k());
            return null;
        }
        Message message = Message.obtain();
        message.setData(notificationUi.b);
        // Messenger.send throws RemoteException if the receiving process is gone; it is not caught
        // here, so it leaves a() through its throws clause.
        task.l().send(message);
        return null;
    }
}
