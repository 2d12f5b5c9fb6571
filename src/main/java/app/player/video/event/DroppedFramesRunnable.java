/*
 * Captures a dropped-frame count and an elapsed time in final fields, so later changes by the
 * caller cannot alter them, and when run passes both to u() on the dispatcher's field b.
 */
package app.player.video.event;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DroppedFramesRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int droppedFrameCount;
    public final long elapsedMs;

    @Override
    public void run() {
        // The count goes first and the time second, matching the constructor's order.
        dispatcher.b.u(droppedFrameCount, elapsedMs);
    }

    public DroppedFramesRunnable(VideoRendererEventListener.EventDispatcher dispatcher,
                                 int droppedFrameCount, long elapsedMs) {
        this.dispatcher = dispatcher;
        this.droppedFrameCount = droppedFrameCount;
        this.elapsedMs = elapsedMs;
    }
}
