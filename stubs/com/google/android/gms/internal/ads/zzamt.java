// Stand-in for Google Mobile Ads' internal mediation initializer zzamt (outside code): its one
// instance (a) is started (b) with the app's context and app id; there is no mediation to set up.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzamt {

    public static zzamt a;

    public void b(Context context, String appId) {
    }
}
