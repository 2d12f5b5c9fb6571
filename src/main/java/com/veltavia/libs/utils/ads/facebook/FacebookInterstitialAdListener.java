/*
 * Listens to the shared Facebook interstitial held in AdHelper. Errors are logged. A dismissal may
 * notify AdHelper's listeners and always starts the next load. The other callbacks do nothing.
 */
package com.veltavia.libs.utils.ads.facebook;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.veltavia.libs.utils.ads.AdHelper;

public class FacebookInterstitialAdListener implements InterstitialAdListener {

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The code is logged next to the message, so failures with the same text can be told
        // apart.
        Log.e("FacebookAd", "Facebook InterstitialAd onError: " + adError.getErrorMessage() + " : " + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    /**
     * Listeners are notified only when adEvent is non-empty, but the next ad is always requested.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        // adEvent must not be null here, and AdHelper.interstitialAd must be set; otherwise this
        // throws NullPointerException.
        if (!AdHelper.adEvent.isEmpty()) {
            AdHelper.notifyListeners();
        }
        // Reload at once so the shared interstitial is ready for the next display.
        AdHelper.interstitialAd.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
