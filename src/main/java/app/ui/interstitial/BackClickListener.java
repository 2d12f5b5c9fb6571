/*
 * Click listener that makes any click on its view act as a Back press by calling onBackPressed()
 * on the interstitial activity.
 */
package app.ui.interstitial;

import android.view.View;

import com.veltavia.libs.ui.activity.CustomInterstitialActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CustomInterstitialActivity activity;

    public @Override final void onClick(View v) {
        activity.onBackPressed();
    }

    public BackClickListener(CustomInterstitialActivity activity) {
        this.activity = activity;
    }
}
