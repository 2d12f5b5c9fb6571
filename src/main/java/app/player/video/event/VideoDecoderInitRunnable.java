/*
 * Captures a decoder name and two millisecond values and, when run, passes them in constructor
 * order to i() on the dispatcher's field b.
 */
package app.player.video.event;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoDecoderInitRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final String decoderName;
    public final long initializedTimestampMs;
    public final long initializationDurationMs;

    @Override
    public void run() {
        // Arguments go in the order name, timestamp, duration; the two longs could be swapped
        // without a compile error, so keep this order in step with the constructor.
        dispatcher.b.i(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    public VideoDecoderInitRunnable(VideoRendererEventListener.EventDispatcher dispatcher,
                                    String decoderName, long initializedTimestampMs,
                                    long initializationDurationMs) {
        this.dispatcher = dispatcher;
        this.decoderName = decoderName;
        this.initializedTimestampMs = initializedTimestampMs;
        this.initializationDurationMs = initializationDurationMs;
    }
}
