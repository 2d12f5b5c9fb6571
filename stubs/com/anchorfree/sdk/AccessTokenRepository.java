// Stand-in for the Unified SDK's AccessTokenRepository (outside code): the backend access token
// that StoreUserTokenContinuation stores, a = storage, b = key suffix (the carrier id); a() reads it.
package com.anchorfree.sdk;

import android.text.TextUtils;
import com.anchorfree.partner.api.impl.TokenRepository;

public class AccessTokenRepository implements TokenRepository {
    public final KeyValueStorage a;
    public final String b;

    public AccessTokenRepository(KeyValueStorage storage, String suffix) {
        a = storage;
        b = suffix;
    }

    public String a() {
        String key = TextUtils.isEmpty(b) ? "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN"
                : String.format("%s.%s", "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", b);
        return a.e(key, "");
    }
}
