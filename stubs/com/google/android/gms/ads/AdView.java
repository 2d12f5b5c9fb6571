// Stand-in for Google Mobile Ads' banner AdView (outside code): a load shows a plain placeholder view
// of the ad size, through the plain ad manager zzxc; nothing reaches a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzxc;

public class AdView extends FrameLayout {

    private final zzxc manager;
    private AdListener listener;
    private AdSize size;

    public AdView(Context context) {
        super(context);
        manager = new zzxc(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad unit id is dropped here. The library's AdView keeps it and throws
     * IllegalStateException when loading without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void loadAd(AdRequest request) {
        manager.a(ad -> {
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(ad, new LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
            if (listener != null) listener.onAdLoaded();
        }, code -> {
            if (listener != null) listener.onAdFailedToLoad(code);
        });
    }
}
