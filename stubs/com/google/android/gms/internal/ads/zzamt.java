// Stand-in for Google Mobile Ads' internal mediation initializer zzamt (outside code): its one
// instance (a) keeps the application context and app id it is started with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzamt {

    public static zzamt a;

    private Context context;
    private String appId;

    public void b(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
