/*
 * Callable that logs which carrier's remote config is being cleared and schedules a
 * RemoteConfigClearTask with the repository's f.
 */
package app.sdk.internal;

import com.anchorfree.bolts.Task;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import java.util.concurrent.Callable;

public final class ConfigCacheClearer implements Callable<Void> {

    public final RemoteConfigLoader configLoader;

    public ConfigCacheClearer(RemoteConfigLoader configLoader) {
        this.configLoader = configLoader;
    }

    @Override
    public Void call() {
        RemoteConfigRepository repository = configLoader.f;
        RemoteConfigRepository.a.a("Clear carrier: " + repository.d + " config data");
        // The task returned by Task.a is not kept, so call returns null without holding on to it.
        Task.a(new RemoteConfigClearTask(repository), repository.f);
        return null;
    }
}
