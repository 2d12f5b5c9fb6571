/*
 * Wraps a RemoteConfigLoader as a Callable that returns the cached CallbackData from its
 * repository only while that entry is fresh, and null otherwise. It reads the cached config and a
 * stored time from the loader's repository, compares their age with maxAgeMillis, and logs a cache
 * hit before returning.
 */
package app.sdk.internal;

import app.util.StringHelper;

import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.sdk.RemoteConfigAccess;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import java.util.concurrent.Callable;

public final class CachedConfigLoader implements Callable<CallbackData> {
    public final RemoteConfigLoader loader;
    public final long maxAgeMillis;

    // Returns the cached config only while it is younger than maxAgeMillis.
    @Override public CallbackData call() {
        CallbackData remoteConfig = this.loader.f.b();
        RemoteConfigRepository repository = this.loader.f;
        RemoteConfigAccess access = repository.e;
        String repositoryKey = repository.d;
        // The stored time is looked up under a key built from the repository key and the
        // "pref:config:remote:time:" prefix, with 0L passed as the second argument.
        long time = access.a.a(access.a(repositoryKey, "pref:config:remote:time:"), 0L);
        // Math.abs makes a stored time in the future age the same way as one in the past. For
        // example, with maxAgeMillis 60000, an entry written 59000 ms ago is returned, one written
        // 60000 ms ago gives null, and a stored time of 0 gives null.
        if (remoteConfig == null || Math.abs(System.currentTimeMillis() - time) >= this.maxAgeMillis) {
            return null;
        } else {
            // Logs loader.e and the cached config on the hit path only.
            RemoteConfigLoader.a.a(StringHelper.builderOf("loadConfig carrier: ").append(loader.e).append(" got from cache: ").append(remoteConfig.toString()).toString());
            return remoteConfig;
        }
    }

    public CachedConfigLoader(RemoteConfigLoader loader, long maxAgeMillis) {
        this.loader = loader;
        this.maxAgeMillis = maxAgeMillis;
    }
}
