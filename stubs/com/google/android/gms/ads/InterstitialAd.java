// Stand-in for Google Mobile Ads' InterstitialAd (outside code): loads and shows through its
// delegate's plain ad manager (a.e); nothing reaches a network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzxc;
import com.google.android.gms.internal.ads.zzza;

public final class InterstitialAd {

    public final zzza a = new zzza();
    private final Context context;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The ad unit id is dropped here. The library's InterstitialAd needs one and throws
     * IllegalStateException when loading without it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return a.e != null && a.e.ad != null;
    }

    public boolean isLoaded() {
        return a();
    }

    public void loadAd(AdRequest request) {
        if (a.e == null) a.e = new zzxc(context);
        a.e.a(ad -> {
            if (listener != null) listener.onAdLoaded();
        }, code -> {
            if (listener != null) listener.onAdFailedToLoad(code);
        });
    }

    public void show() {
        if (!a()) return;
        a.e.b(() -> {
            if (listener != null) listener.onAdClosed();
        });
        if (listener != null) listener.onAdOpened();
    }
}
