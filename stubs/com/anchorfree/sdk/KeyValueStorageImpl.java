// Stand-in for the Unified SDK's KeyValueStorageImpl (outside code): KeyValueStorage kept in the
// app's SharedPreferences. BatchEditorImpl: b = pending changes (null removes a key), b(key, long)
// and c(key, String) add one, a() writes them all at once.
package com.anchorfree.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;

public class KeyValueStorageImpl implements KeyValueStorage {
    private final SharedPreferences prefs;

    public KeyValueStorageImpl(Context context) {
        prefs = context.getSharedPreferences("unified_sdk_storage", Context.MODE_PRIVATE);
    }

    @Override
    public long a(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public String e(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public BatchEditor d() {
        return new BatchEditorImpl();
    }

    public class BatchEditorImpl implements BatchEditor {
        public final Map<String, Object> b = new HashMap<>();

        public BatchEditorImpl b(String key, long value) {
            b.put(key, value);
            return this;
        }

        public BatchEditorImpl c(String key, String value) {
            b.put(key, value);
            return this;
        }

        public void a() {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, Object> entry : b.entrySet()) {
                Object value = entry.getValue();
                if (value == null) {
                    editor.remove(entry.getKey());
                } else if (value instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) value);
                } else {
                    editor.putString(entry.getKey(), value.toString());
                }
            }
            editor.commit();
        }
    }
}
