/*
 * Runnable that sets the wrapper's y flag to true and then calls A() on it, in that order, so A()
 * already sees the flag set.
 */
package app.player.hls.task;

import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;

public final class HlsPrepareRunnable implements Runnable {
    public final HlsSampleStreamWrapper sampleStreamWrapper;

    public @Override final void run() {
        sampleStreamWrapper.y = true;
        sampleStreamWrapper.A();
    }

    public HlsPrepareRunnable(HlsSampleStreamWrapper sampleStreamWrapper) {
        this.sampleStreamWrapper = sampleStreamWrapper;
    }
}
