// Stand-in for the Unified SDK's CredentialsStorage (outside code): the cache of provided
// credentials: b storage, c JSON; a(key) scopes a key to the carrier, b() tells whether cached
// credentials are still valid, c() reads them, d() clears the cache.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.impl.CredentialsRepository;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.partner.api.utils.GsonParser;
import com.anchorfree.vpnsdk.utils.Logger;

public class CredentialsStorage implements CredentialsRepository {
    public static final Logger a = new Logger("CredentialsStorage");
    private static final String[] KEYS = {"EXP_DATE", "CREDENTIALS", "COUNTRY", "REQ_COUNTRY", "VERSION", "CONNECTION_TYPE"};
    public final KeyValueStorage b;
    public final GsonParser c;
    private final String carrierId;

    public CredentialsStorage(KeyValueStorage storage, GsonParser gson, String carrierId) {
        b = storage;
        c = gson;
        this.carrierId = carrierId;
    }

    public String a(String key) {
        return key + ":" + carrierId;
    }

    public boolean b() {
        return c() != null && b.a(a("com.anchorfree.hydrasdk.credentials.EXP_DATE"), 0L) > System.currentTimeMillis();
    }

    public Credentials c() {
        return c.d(b.e(a("com.anchorfree.hydrasdk.credentials.CREDENTIALS"), ""), Credentials.class);
    }

    public void d() {
        KeyValueStorageImpl.BatchEditorImpl editor = (KeyValueStorageImpl.BatchEditorImpl) b.d();
        for (String key : KEYS) {
            editor.b.put(a("com.anchorfree.hydrasdk.credentials." + key), null);
        }
        editor.a();
    }
}
