/*
 * Runnable that calls K(false) on the DashMediaSource given at construction each time it runs.
 */
package app.player.dash.task;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashStopRunnable implements Runnable {
    public final DashMediaSource mediaSource;

    public @Override final void run() {
        mediaSource.K(false);
    }

    public DashStopRunnable(DashMediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }
}
