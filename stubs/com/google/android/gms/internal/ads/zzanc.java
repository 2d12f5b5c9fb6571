// Stand-in for Google Mobile Ads' internal mediation adapter creator zzanc (outside code).
package com.google.android.gms.internal.ads;

public class zzanc {
}
