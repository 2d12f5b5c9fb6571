// Stand-in for Google Mobile Ads' internal client registry zzwm (outside code): its one instance (a)
// holds the flag reader (g).
package com.google.android.gms.internal.ads;

public class zzwm {

    public static final zzwm a = new zzwm();

    public final zzabb g = new zzabb();
}
