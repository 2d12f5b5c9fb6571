/*
 * Continuation that handles the response of a remote config request. A null result or any status
 * other than 200 is logged and replaced by the repository's cached copy, or by an empty 200
 * placeholder when no cached copy exists. A 200 response is serialized and saved with the current
 * time in one batch edit. A RemoteConfigUpdated event is then posted and the response is returned.
 */
package app.sdk.internal;

import android.util.Log;

import com.anchorfree.bolts.Continuation;
import com.anchorfree.bolts.Task;
import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.sdk.KeyValueStorageImpl;
import com.anchorfree.sdk.RemoteConfigAccess;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.RemoteConfigUpdated;

import java.net.HttpURLConnection;

public final class RemoteConfigStorer implements Continuation<CallbackData, CallbackData> {

    public final RemoteConfigLoader configLoader;

    public RemoteConfigStorer(RemoteConfigLoader configLoader) {
        this.configLoader = configLoader;
    }

    @Override
    public CallbackData a(Task<CallbackData> task) throws Exception {
        // no exception and got config
        final CallbackData result = task.l();
        // Only status 200 counts as success, so a 304 or 500 response is handled exactly like a
        // failed task.
        if (result == null || result.c_3 != HttpURLConnection.HTTP_OK) {
            RemoteConfigLoader.a.b("loadConfig carrier: " + configLoader.e + " got config error %s",
                    Log.getStackTraceString(task.k()));
            final CallbackData cachedConfig = configLoader.f.b();
            // This branch never returns null, because a missing cached copy becomes the
            // placeholder.
            return cachedConfig != null ? cachedConfig :
                    new CallbackData("", HttpURLConnection.HTTP_OK);
        } else {
            RemoteConfigLoader.a.a("loadConfig carrier: " + configLoader.e + "  got config:" + result
                    .toString());
            RemoteConfigRepository repository = configLoader.f;
            RemoteConfigRepository.a.a("Store carrier: " + repository.d + " config data: "
                    + result.toString());
            RemoteConfigAccess configAccess = repository.e;
            String carrierId = repository.d;
            String configJson = repository.c.i(result);
            // The body and its timestamp keys both come from configAccess.a with the same carrier
            // id, so the pair stays under one carrier.
            String configKey = configAccess.a(carrierId, "pref:config:remote");
            KeyValueStorageImpl.BatchEditorImpl editor =
                    (KeyValueStorageImpl.BatchEditorImpl) configAccess.a.d();
            editor.c(configKey, configJson);
            // Stores epoch milliseconds from System.currentTimeMillis, recording when this copy
            // was saved.
            editor.b(configAccess.a(carrierId, "pref:config:remote:time:"), System.currentTimeMillis());
            editor.a();
            // The event is posted only on this branch, after the edit calls, so failures and cache
            // fallbacks raise no update event.
            configLoader.g.a(new RemoteConfigUpdated());
            return result;
        }
    }
}
