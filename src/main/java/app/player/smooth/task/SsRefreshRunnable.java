/*
 * Runnable that calls J() on the SsMediaSource it was built with each time it runs.
 */
package app.player.smooth.task;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

public final class SsRefreshRunnable implements Runnable {
    public final SsMediaSource mediaSource;

    public @Override final void run() {
        int ignored = SsMediaSource.g;
        mediaSource.J();
    }

    public SsRefreshRunnable(SsMediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }
}
