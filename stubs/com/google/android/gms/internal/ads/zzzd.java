// Stand-in for Google Mobile Ads' internal settings manager zzzd (outside code), the one behind
// MobileAds: its lock (c), initialization flags (e started, f finished), ads service (d), request
// configuration (h) and initialization status (i); it hands out the rewarded video ad (a).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class zzzd {

    private static zzzd instance;

    public final Object c = new Object();
    public boolean e;
    public boolean f;
    public zzxs d;
    public final RequestConfiguration h = new RequestConfiguration();
    public zzze i;
    private RewardedVideoAd rewardedVideoAd;

    public static synchronized zzzd e() {
        if (instance == null) instance = new zzzd();
        return instance;
    }

    /** Creates the ads service once. */
    public void d(Context context) {
        if (d == null) d = new zzxs();
    }

    /** The rewarded video ad of this context, one per context. */
    public RewardedVideoAd a(Context context) {
        synchronized (c) {
            if (rewardedVideoAd == null || rewardedVideoAd.context != context) {
                rewardedVideoAd = new RewardedVideoAd(context);
            }
            return rewardedVideoAd;
        }
    }

    /** The SDK version string. */
    public String b() {
        return zzxs.VERSION;
    }
}
