/*
 * Passes a DecoderCounters object to I() on the dispatcher's field b when run, after a null check
 * on the dispatcher and an empty synchronized block on the counters.
 */
package app.player.video.event;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Objects;

public final class VideoDecoderDisabledRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    @Override
    public void run() {
        // A null dispatcher fails here with NullPointerException, before the lock is taken.
        Objects.requireNonNull(dispatcher);
        // Synchronizes on the counters so that pending updates become visible.
        synchronized (counters) {}
        // A null counters object would already have thrown at the synchronized block, so I() never
        // receives null.
        dispatcher.b.I(counters);
    }

    public VideoDecoderDisabledRunnable(VideoRendererEventListener.EventDispatcher dispatcher,
                                        DecoderCounters counters) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }
}
