/*
 * An AdMob native-ad callback that shows only the ad's headline, as a new TextView in the card.
 */
package com.veltavia.libs.utils.ads.admob;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Puts a loaded native ad into the card and keeps it in the caller's one-element holder.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final UnifiedNativeAd[] holder;
    public final Context context;
    public final CardView card;

    public NativeAdLoadedListener(UnifiedNativeAd[] holder, Context context, CardView card) {
        this.holder = holder;
        this.context = context;
        this.card = card;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The one-element array lets the caller read the ad after this callback; a later load
        // overwrites the earlier ad.
        holder[0] = ad;
        TextView headline = new TextView(context);
        headline.setText(ad.getHeadline());
        // Clearing first keeps repeated loads from stacking headlines in the card.
        card.removeAllViews();
        card.addView(headline);
        card.setVisibility(View.VISIBLE);
    }
}
