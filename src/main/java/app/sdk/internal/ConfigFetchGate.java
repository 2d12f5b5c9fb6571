/*
 * Continuation that runs after the Boolean check: only an explicit true sends a config request to
 * the backend. RemoteConfigStorer then handles that request's result on the loader's h executor.
 * False or null skips the request.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.sdk.BackendBolts;
import com.anchorfree.sdk.BoltsUtils$CallbackTask;
import com.anchorfree.sdk.RemoteConfigLoader;

import java.net.HttpURLConnection;

public final class ConfigFetchGate implements Continuation<Boolean, Task<CallbackData>> {

    public final RemoteConfigLoader configLoader;

    public ConfigFetchGate(RemoteConfigLoader configLoader) {
        this.configLoader = configLoader;
    }

    @Override
    public Task<CallbackData> a(Task<Boolean> task) throws Exception {
        // The null check comes before unboxing, so a missing Boolean takes the else branch instead
        // of throwing NullPointerException.
        if (task.l() != null && task.l()) {
            BackendBolts backendBolts = configLoader.d;
            BoltsUtils$CallbackTask<CallbackData> callbackTask = new BoltsUtils$CallbackTask<>();
            backendBolts.a.a(callbackTask);
            return callbackTask.a.a.e(new RemoteConfigStorer(configLoader), configLoader.h,
                    null);
        } else {
            // The placeholder has an empty body and status 200, the same shape RemoteConfigStorer
            // falls back to.
            return Task.j(new CallbackData("", HttpURLConnection.HTTP_OK));
        }
    }
}
