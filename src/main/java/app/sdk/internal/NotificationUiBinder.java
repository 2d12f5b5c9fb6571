/*
 * Continuation that takes a NotificationUI, makes sure the notification service is bound, and
 * hands the UI to NotificationUiSender once the service's Messenger task is known. The binding
 * state lives in the manager's NotificationServiceSource: c holds the TaskCompletionSource for the
 * Messenger and d holds the service connection. When c is null, both are created and the bind
 * starts; otherwise the task already in c is reused.
 */
package app.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Messenger;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.bolts.TaskCompletionSource;
import com.anchorfree.sdk.NotificationServiceSource;
import com.anchorfree.sdk.SdkNotificationService;
import com.anchorfree.sdk.UnifiedSDKNotificationManager;
import com.anchorfree.vpnsdk.exceptions.ServiceBindFailedException;
import com.anchorfree.vpnsdk.utils.Logger;

public final class NotificationUiBinder implements Continuation<UnifiedSDKNotificationManager.NotificationUI, Void> {

    public final UnifiedSDKNotificationManager notificationManager;

    public NotificationUiBinder(UnifiedSDKNotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Override
    public Void a(Task<UnifiedSDKNotificationManager.NotificationUI> task) throws Exception {
        final UnifiedSDKNotificationManager.NotificationUI notificationUi = task.l();
        notificationManager.a.b("Got notification UI: %s", notificationUi);
        NotificationServiceSource serviceSource = notificationManager.e;
        Task<Messenger> serviceTask;
        // Starts true so that an existing binding goes straight to the reuse branch below.
        boolean bound = true;
        // bind the notification service on first use
        if (serviceSource.c == null) {
            Logger logger = NotificationServiceSource.a;
            Logger.a.f(logger.b, "bindService is null");
            serviceSource.c = new TaskCompletionSource<>();
            serviceSource.d = serviceSource.new NotificationServiceConnection(null);
            Intent intent = new Intent(serviceSource.b, SdkNotificationService.class);
            // BIND_AUTO_CREATE makes Android create SdkNotificationService if it is not running;
            // bindService returns false when the bind cannot be made.
            bound = serviceSource.b.bindService(intent, serviceSource.d, Context.BIND_AUTO_CREATE);
            if (!bound) {
                // Clearing c after a failed bind means the next call tries to bind again instead
                // of reusing this source.
                serviceSource.c = null;
                Logger.a.f(logger.b, "return task with error");
            }
        }
        if (bound) {
            Task<Messenger> messengerTask = serviceSource.c.a;
            NotificationServiceSource.a.b("return service task %s result: %s error: %s",
                    messengerTask, messengerTask.l(), serviceSource.c.a.k());
            serviceTask = serviceSource.c.a;
        } else {
            // On a failed bind the sender is still chained, but onto a task built by Task.i from
            // ServiceBindFailedException instead of the Messenger task.
            serviceTask = Task.i(new ServiceBindFailedException());
        }
        // NotificationUiSender gets both the manager and the UI, and Task.b is passed as the
        // executor.
        serviceTask.e(new NotificationUiSender(notificationManager, notificationUi), Task.b, null);
        return null;
    }
}
