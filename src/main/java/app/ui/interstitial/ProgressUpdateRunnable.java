/*
 * Updates the interstitial's progress UI each time it runs, reaching the activity through the
 * given ProgressCountDownTimer: it counts runs, may show the cancel button, and sets the bar's
 * secondary and main progress from the static videoView.
 */
package app.ui.interstitial;

import android.view.View;

import com.veltavia.libs.ui.activity.CustomInterstitialActivity;
import com.veltavia.libs.ui.activity.ProgressCountDownTimer;

public final class ProgressUpdateRunnable implements Runnable {
    public final ProgressCountDownTimer progressTask;

    public @Override final void run() {
        CustomInterstitialActivity activity = progressTask.activity;
        // The counter is incremented on every run because it is the left operand; once it passes
        // 10, for example going from 10 to 11, and the forward button is GONE, the cancel button
        // is shown.
        if (++activity.counter > 10 && activity.forwardButton.getVisibility() == View.GONE) {
            progressTask.activity.cancelButton.setVisibility(View.VISIBLE);
        }
        // Secondary progress takes the value of getBufferPercentage() directly.
        progressTask.activity.progressBar.setSecondaryProgress(CustomInterstitialActivity.videoView.getBufferPercentage());
        // Percent of duration, e.g. 3000 played of 12000 gives 25. duration must be nonzero, or
        // the division throws.
        progressTask.activity.progressBar.setProgress((int) (CustomInterstitialActivity.videoView.getCurrentPosition() * 100L / progressTask.activity.duration));
    }

    public ProgressUpdateRunnable(ProgressCountDownTimer progressTask) {
        this.progressTask = progressTask;
    }
}
