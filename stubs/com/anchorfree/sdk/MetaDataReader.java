// Stand-in for the Unified SDK's manifest reader (outside code): b(key) reads a string from the
// application's meta-data in the manifest (null when absent).
package com.anchorfree.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataReader {
    private final Context context;

    public MetaDataReader(Context context) {
        this.context = context;
    }

    public String b(String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
