// Stand-in for the Unified SDK's KeyValueStorage (outside code): the SDK's persistent settings.
// a reads a long, e a string; d() opens a batch of changes (KeyValueStorageImpl.BatchEditorImpl).
package com.anchorfree.sdk;

public interface KeyValueStorage {
    long a(String key, long defaultValue);

    String e(String key, String defaultValue);

    BatchEditor d();

    interface BatchEditor {
    }
}
