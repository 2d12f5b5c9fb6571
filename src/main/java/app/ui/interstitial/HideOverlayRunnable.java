package app.ui.interstitial;

import android.view.View;

import com.veltavia.libs.ui.activity.CustomInterstitialActivity$1;

public final class HideOverlayRunnable implements Runnable {
    public final CustomInterstitialActivity$1 hideTask;

    public @Override final void run() {
        // Only the play/pause button is hidden; no other control changes.
        hideTask.activity.playPauseButton.setVisibility(View.GONE);
    }

    public HideOverlayRunnable(CustomInterstitialActivity$1 hideTask) {
        this.hideTask = hideTask;
    }
}
