/*
 * Continuation that only logs: task.o() decides whether task.k() goes to UnifiedSDKGlobal.a.f or a
 * fixed message goes to UnifiedSDKGlobal.a.a, and the input task's value itself is never read.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.UnifiedSDKGlobal;

/**
 * Stateless, so one shared instance serves every chain. Logs whether the notification config was
 * saved and completes with null either way.
 */
public final class NotificationUpdateContinuation implements Continuation<Void, Void> {
    public static final NotificationUpdateContinuation INSTANCE = new NotificationUpdateContinuation();

    @Override
    public Void a(Task<Void> task) {
        if (task.o()) {
            UnifiedSDKGlobal.a.f(task.k());
        } else {
            UnifiedSDKGlobal.a.a("Notification config updated");
        }
        return null;
    }
}
