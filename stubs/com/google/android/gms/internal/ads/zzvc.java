// Stand-in for Google Mobile Ads' internal wrapper zzvc (outside code) of an AdListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public class zzvc {

    public final AdListener listener;

    public zzvc(AdListener listener) {
        this.listener = listener;
    }
}
