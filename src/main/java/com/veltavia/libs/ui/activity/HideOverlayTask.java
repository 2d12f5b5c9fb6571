/*
 * A Timer calls run on its own background thread, so the task only posts HideOverlayRunnable,
 * built with this task, to the activity's UI thread.
 */
package com.veltavia.libs.ui.activity;

import app.ui.interstitial.HideOverlayRunnable;

import java.util.TimerTask;

/**
 * Posted to the UI thread, so the overlay hiding runs at once.
 */
public class HideOverlayTask extends TimerTask {
    public final CustomInterstitialActivity activity;

    public HideOverlayTask(CustomInterstitialActivity customInterstitialActivity) {
        this.activity = customInterstitialActivity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new HideOverlayRunnable(this));
    }
}
