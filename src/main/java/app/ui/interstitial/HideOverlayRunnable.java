/*
 * Hides the play/pause button of the activity reached through the given HideOverlayTask by setting
 * it to GONE, which also frees its layout space.
 */
package app.ui.interstitial;

import android.view.View;

import com.veltavia.libs.ui.activity.HideOverlayTask;

public final class HideOverlayRunnable implements Runnable {
    public final HideOverlayTask hideTask;

    public @Override final void run() {
        hideTask.activity.playPauseButton.setVisibility(View.GONE);
    }

    public HideOverlayRunnable(HideOverlayTask hideTask) {
        this.hideTask = hideTask;
    }
}
