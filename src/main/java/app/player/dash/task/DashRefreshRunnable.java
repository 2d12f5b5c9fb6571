/*
 * Runnable that, each time it runs, calls M() on the DashMediaSource fixed at construction; it
 * keeps no other state.
 */
package app.player.dash.task;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashRefreshRunnable implements Runnable {
    public final DashMediaSource mediaSource;

    public @Override final void run() {
        int ignored = DashMediaSource.g;
        mediaSource.M();
    }

    public DashRefreshRunnable(DashMediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }
}
