// Stand-in for Google Mobile Ads' internal wrapper zzags (outside code) of a native-ad-loaded listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class zzags {

    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public zzags(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
