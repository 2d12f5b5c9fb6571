// Stand-in for Google Mobile Ads' internal flags zzabb (outside code): a(Context) opens the flag store,
// a(flag) reads a flag, its default unless the store overrides it. y2: initialization available.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class zzabb {

    public static final zzaaq<Boolean> y2 = new zzaaq<>("gads:initialization:enabled", true);

    private static SharedPreferences store;

    public static void a(Context context) {
        store = context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T a(zzaaq<T> flag) {
        Object value = store == null ? null : store.getAll().get(flag.key);
        return value == null ? flag.defaultValue : (T) value;
    }
}
