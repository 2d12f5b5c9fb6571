// Stand-in for Google Mobile Ads' internal native ad options parcel zzadu (outside code).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class zzadu {

    public zzadu(NativeAdOptions options) {
    }
}
