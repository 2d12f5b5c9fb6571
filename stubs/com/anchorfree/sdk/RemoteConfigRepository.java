// Stand-in for the Unified SDK's RemoteConfigRepository (outside code): a carrier's cached remote
// config: c JSON, d carrier id, e storage access, f executor; b() reads the cached config.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.partner.api.utils.GsonParser;
import com.anchorfree.vpnsdk.utils.Logger;
import java.util.concurrent.Executor;

public class RemoteConfigRepository {
    public static final Logger a = new Logger("RemoteConfigRepository");
    public final GsonParser c;
    public final String d;
    public final RemoteConfigAccess e;
    public final Executor f;

    public RemoteConfigRepository(GsonParser gson, String carrierId, RemoteConfigAccess access, Executor executor) {
        c = gson;
        d = carrierId;
        e = access;
        f = executor;
    }

    public CallbackData b() {
        return c.d(e.a.e(e.a(d, "pref:config:remote"), ""), CallbackData.class);
    }
}
