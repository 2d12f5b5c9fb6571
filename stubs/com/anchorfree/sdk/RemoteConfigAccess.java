// Stand-in for the Unified SDK's RemoteConfigAccess (outside code): a = the storage of the cached
// remote config; a(carrierId, prefix) gives a carrier's key.
package com.anchorfree.sdk;

public class RemoteConfigAccess {
    public final KeyValueStorage a;

    public RemoteConfigAccess(KeyValueStorage storage) {
        a = storage;
    }

    public String a(String carrierId, String prefix) {
        return prefix + ":" + carrierId;
    }
}
