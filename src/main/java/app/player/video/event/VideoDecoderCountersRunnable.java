/*
 * Holds a dispatcher and a DecoderCounters object and, when run, hands that object to C() on the
 * dispatcher's field b.
 */
package app.player.video.event;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoDecoderCountersRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    /**
     * Only the reference is stored, so the listener sees the counters' fields as they stand when
     * the task runs.
     */
    public final DecoderCounters counters;

    @Override
    public void run() {
        dispatcher.b.C(counters);
    }

    public VideoDecoderCountersRunnable(VideoRendererEventListener.EventDispatcher dispatcher,
                                        DecoderCounters counters) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }
}
