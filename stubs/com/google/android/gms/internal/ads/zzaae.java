// Stand-in for Google Mobile Ads' internal request configuration parcel zzaae (outside code).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

public class zzaae {

    public zzaae(RequestConfiguration configuration) {
    }
}
