// Stand-in for Google Mobile Ads' internal initialization status zzze (outside code), used when
// initialization is unavailable for the session.
package com.google.android.gms.internal.ads;

public class zzze {

    public zzze(zzzd manager) {
    }
}
