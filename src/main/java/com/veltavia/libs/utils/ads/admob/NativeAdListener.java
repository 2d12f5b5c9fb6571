/*
 * An AdMob AdListener bound to one card; only a failed load is handled, and every other event
 * keeps AdListener's default behaviour.
 */
package com.veltavia.libs.utils.ads.admob;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;

/**
 * Hides the native ad card when the ad fails to load, so no empty card is left.
 */
public class NativeAdListener extends AdListener {

    public final CardView card;

    public NativeAdListener(CardView card) {
        this.card = card;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is not checked, so any failure hides the card.
        card.setVisibility(View.GONE);
    }
}
