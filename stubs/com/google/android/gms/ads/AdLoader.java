// Stand-in for Google Mobile Ads' AdLoader (outside code): the builder's loader (b) takes the native
// ad listener (p1), options (Y1, which the placeholder does not need) and ad listener (F1); a load
// through the plain ad manager zzxc answers with a placeholder native ad or the network-error code.
// Nothing reaches a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.zzadu;
import com.google.android.gms.internal.ads.zzags;
import com.google.android.gms.internal.ads.zzvc;
import com.google.android.gms.internal.ads.zzxc;

public class AdLoader {

    private final zzxc manager;
    private zzags nativeListener;
    private zzvc adListener;

    AdLoader(Context context) {
        manager = new zzxc(context);
    }

    public void p1(zzags listener) throws RemoteException {
        nativeListener = listener;
    }

    public void Y1(zzadu options) throws RemoteException {
    }

    public void F1(zzvc listener) throws RemoteException {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        manager.a(ad -> {
            if (nativeListener != null) nativeListener.listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Ad"));
            if (adListener != null) adListener.listener.onAdLoaded();
        }, code -> {
            if (adListener != null) adListener.listener.onAdFailedToLoad(code);
        });
    }

    public static class Builder {
        public final AdLoader b;

        /**
         * The ad unit id is ignored here, unlike the library, whose loader requests ads for that
         * unit.
         */
        public Builder(Context context, String adUnitId) {
            b = new AdLoader(context);
        }

        public AdLoader build() {
            return b;
        }
    }
}
