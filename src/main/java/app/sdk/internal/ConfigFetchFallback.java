/*
 * Continuation in the remote-config load chain: a non-null value from the previous step is passed
 * on unchanged. Otherwise the backend is asked, through e on its a field, for a Boolean, and
 * ConfigFetchGate decides what to do with it on the loader's h executor.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.sdk.BackendBolts;
import com.anchorfree.sdk.BoltsUtils$CallbackTask;
import com.anchorfree.sdk.RemoteConfigLoader;

public final class ConfigFetchFallback implements Continuation<CallbackData, Task<CallbackData>> {

    public final RemoteConfigLoader configLoader;

    public ConfigFetchFallback(RemoteConfigLoader configLoader) {
        this.configLoader = configLoader;
    }

    @Override
    public Task<CallbackData> a(Task<CallbackData> task) throws Exception {
        if (task.l() == null) {
            BackendBolts backendBolts = configLoader.d;
            BoltsUtils$CallbackTask<Boolean> callbackTask = new BoltsUtils$CallbackTask<>();
            backendBolts.a.e(callbackTask);
            // callbackTask.a.a is the task behind the callback given to the backend, so the gate
            // is chained onto that task.
            return callbackTask.a.a.g(new ConfigFetchGate(configLoader), configLoader.h,
                    null);
        } else {
            return Task.j(task.l());
        }
    }
}
