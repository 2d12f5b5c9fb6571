/*
 * A Facebook banner listener that changes only the given container: the container becomes visible
 * on a loaded ad, while clicks, impressions and errors leave it as it is.
 */
package com.veltavia.libs.utils.ads.facebook;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Banner ad listener that shows its container only after an ad loads; errors are only logged.
 */
public class FacebookBannerAdListener implements AdListener {

    public final LinearLayout container;

    public FacebookBannerAdListener(LinearLayout layout) {
        this.container = layout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This is the only place the container's visibility changes, so a failed load leaves
        // whatever the layout set.
        this.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FacebookAd", "BannerAd onError: " + adError.getErrorMessage());
    }
}
