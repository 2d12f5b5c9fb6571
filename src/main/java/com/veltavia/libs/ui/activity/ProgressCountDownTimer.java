/*
 * A CountDownTimer owned by CustomInterstitialActivity. Each tick posts ProgressUpdateRunnable to
 * the UI thread, and the end shows the cancel button, hides the forward button and fills the bar.
 */
package com.veltavia.libs.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

import app.ui.interstitial.ProgressUpdateRunnable;

/**
 * Drives the progress bar. When it ends, the cancel button replaces the forward button.
 */
public class ProgressCountDownTimer extends CountDownTimer {
    public final CustomInterstitialActivity activity;

    public ProgressCountDownTimer(CustomInterstitialActivity customInterstitialActivity, long millisInFuture, long countDownInterval) {
        // For example, 5000 and 50 give roughly one tick every 50 ms before onFinish runs.
        super(millisInFuture, countDownInterval);
        this.activity = customInterstitialActivity;
    }

    @Override
    public void onFinish() {
        // The swap happens only if cancel is still hidden.
        if (this.activity.cancelButton.getVisibility() == View.GONE) {
            this.activity.cancelButton.setVisibility(View.VISIBLE);
            this.activity.forwardButton.setVisibility(View.GONE);
        }
        // Forces the final value in case the last tick fell short of 100.
        this.activity.progressBar.setProgress(100);
    }

    /**
     * The update is posted through runOnUiThread before it touches the progress bar.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished is not passed on; the runnable receives only the timer.
        this.activity.runOnUiThread(new ProgressUpdateRunnable(this));
    }
}
