package app.ui.interstitial;

import android.view.View;

import com.veltavia.libs.ui.activity.CustomInterstitialActivity;
import com.veltavia.libs.ui.activity.HideOverlayTask;

public final class ShowOverlayClickListener implements View.OnClickListener {
    public final CustomInterstitialActivity activity;

    public @Override final void onClick(View v) {
        activity.playPauseButton.setVisibility(View.VISIBLE);
        // Each click posts its own hide to the UI thread, 3000 ms later; no thread is left behind.
        activity.playPauseButton.postDelayed(new HideOverlayTask(activity), 3000L);
    }

    public ShowOverlayClickListener(CustomInterstitialActivity activity) {
        this.activity = activity;
    }
}
