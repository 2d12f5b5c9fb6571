/*
 * Handles AdMob interstitial events. When the ad closes, it passes the pending adEvent to
 * AdHelper's listeners and requests the next ad. A failed load shows a short toast.
 */
package com.veltavia.libs.utils.ads.admob;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.veltavia.libs.LibraryHelper;
import com.veltavia.libs.utils.ads.AdHelper;

public class InterAdListener extends AdListener
{
    public final Context context;
    public InterAdListener(Context context)
    {
        super();
        this.context = context;
    }

    @Override
    public void onAdClosed() {

        // Listeners are only told when adEvent holds text.
        if(!AdHelper.adEvent.isEmpty())
        {
            AdHelper.notifyListeners();
        }

        // The next ad is requested right after the close. AdHelper.loadInterstitial sets
        // LibraryHelper.admobInterstitial before it attaches this listener.
        AdRequest adRequest = new AdRequest.Builder().build();
            LibraryHelper.admobInterstitial.loadAd(adRequest);
    }

    @Override
    public void onAdOpened() {


    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failure only shows a toast; no new request is made from here.
        Toast.makeText(context, "FAILED TO LOAD", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLeftApplication() {

    }
}
