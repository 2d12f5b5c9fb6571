// Stand-in for Facebook Audience Network's InterstitialAd (outside code): loads a plain placeholder
// ad, shows it in a full-screen dialog and reports its dismissal; a shown ad is used up.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class InterstitialAd implements Ad {

    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdError.load(context, this, listener, () -> {
            loaded = true;
            shown = false;
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Whether the loaded ad was already shown. */
    public boolean isAdInvalidated() {
        return shown;
    }

    /**
     * Returns nothing here, while Audience Network's show() returns whether the ad was shown.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        shown = true;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(new View(context));
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onInterstitialDismissed(this);
        });
        dialog.show();
        if (listener != null) listener.onInterstitialDisplayed(this);
    }
}
