// Stand-in for Google Mobile Ads' internal interstitial delegate zzza (outside code): holds the ad
// manager (e), created by the first load.
package com.google.android.gms.internal.ads;

public class zzza {

    public zzxc e;
}
