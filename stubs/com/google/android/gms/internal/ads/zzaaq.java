// Stand-in for Google Mobile Ads' internal flag zzaaq (outside code): a key and its default value.
package com.google.android.gms.internal.ads;

public class zzaaq<T> {

    final String key;
    final T defaultValue;

    zzaaq(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
