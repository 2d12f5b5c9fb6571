// Stand-in for the partner SDK's device id source (outside code): a(carrierId) gives the id this
// device logs in with, made once per carrier and kept in the SDK's storage.
package com.anchorfree.partner.api.impl;

import com.anchorfree.sdk.KeyValueStorage;
import com.anchorfree.sdk.KeyValueStorageImpl;
import java.util.UUID;

public class DeviceIdProvider {
    private final KeyValueStorage storage;

    public DeviceIdProvider(KeyValueStorage storage) {
        this.storage = storage;
    }

    public synchronized String a(String carrierId) {
        String key = "com.anchorfree.hydrasdk.DEVICE_ID:" + carrierId;
        String id = storage.e(key, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            ((KeyValueStorageImpl.BatchEditorImpl) storage.d()).c(key, id).a();
        }
        return id;
    }
}
