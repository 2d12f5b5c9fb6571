/*
 * Callable that builds both keys with access.a from repository.d and the two prefixes, and sends
 * both removals through one editor with a single a() call.
 */
package app.sdk.internal;

import com.anchorfree.sdk.KeyValueStorageImpl;
import com.anchorfree.sdk.RemoteConfigAccess;
import com.anchorfree.sdk.RemoteConfigRepository;
import java.util.concurrent.Callable;

/**
 * Removes the carrier's cached config and its save time in one batch.
 */
public final class RemoteConfigClearTask implements Callable<Void> {
    public final RemoteConfigRepository repository;

    public RemoteConfigClearTask(RemoteConfigRepository repository) {
        this.repository = repository;
    }

    @Override
    public Void call() {
        RemoteConfigAccess access = repository.e;
        // The cast requires access.a.d() to return KeyValueStorageImpl's BatchEditorImpl; any
        // other editor type throws ClassCastException here.
        KeyValueStorageImpl.BatchEditorImpl editor = (KeyValueStorageImpl.BatchEditorImpl) access.a.d();
        // A null value removes the key.
        editor.b.put(access.a(repository.d, "pref:config:remote"), null);
        editor.b.put(access.a(repository.d, "pref:config:remote:time:"), null);
        editor.a();
        return null;
    }
}
