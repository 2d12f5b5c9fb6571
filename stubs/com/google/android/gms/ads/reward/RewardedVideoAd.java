// Stand-in for Google Mobile Ads' RewardedVideoAd (outside code): loads through the plain ad manager
// zzxc; shown, the placeholder video plays through at once and rewards; dismissed, it closes;
// destroyed, it lets go of its listener.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzxc;

public class RewardedVideoAd {

    public final Context context;
    private final zzxc manager;
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context) {
        this.context = context;
        manager = new zzxc(context);
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad unit id and request are ignored here. The library's loadAd fetches an ad for that
     * unit.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        manager.a(ad -> {
            if (listener != null) listener.T0();
        }, code -> {
            if (listener != null) listener.w0(code);
        });
    }

    public void destroy(Context context) {
        listener = null;
    }

    public boolean isLoaded() {
        return manager.ad != null;
    }

    public void show() {
        if (!isLoaded()) return;
        manager.b(() -> {
            if (listener != null) listener.S0();
        });
        // Opened, started, completed and rewarded all fire at once here, unlike the library, where
        // they follow the video as it plays.
        if (listener != null) {
            listener.X0();
            listener.C0();
            listener.onRewardedVideoCompleted();
            listener.Y0(new RewardItem());
        }
    }
}
