/*
 * Stateless continuation, shared through instance, that calls a on every listener in
 * RemoteConfigLoader.b and passes the task's value on unchanged.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.sdk.RemoteConfigLoader;

public final class ConfigUpdateNotifier implements Continuation<CallbackData, CallbackData> {

    public static final ConfigUpdateNotifier instance = new ConfigUpdateNotifier();

    @Override
    public CallbackData a(Task<CallbackData> task) throws Exception {
        // The loop runs while holding the RemoteConfigLoader class lock, so each listener is
        // called with that lock held.
        synchronized (RemoteConfigLoader.class) {
            for (RemoteConfigLoader.UpdateListener listener : RemoteConfigLoader.b) {
                listener.a();
            }
        }
        return task.l();
    }
}
