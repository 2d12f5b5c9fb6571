/*
 * Shows the banner's container once an AdMob banner loads and hides it when loading fails, so no
 * empty space is left behind.
 */
package com.veltavia.libs.utils.ads.admob;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {

    public final LinearLayout layout;
    public BannerAdListener(LinearLayout layout)
    {
        super();
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        layout.setVisibility(View.GONE);
    }

}
