/*
 * Captures a video width, height, unapplied rotation in degrees and pixel width-to-height ratio,
 * and when run passes all four to c() on the dispatcher's field b.
 */
package app.player.video.event;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoSizeChangedRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    @Override
    public void run() {
        // The order is width, height, rotation, ratio; the three ints are interchangeable to the
        // compiler, so any reordering must match c() exactly.
        dispatcher.b.c(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    public VideoSizeChangedRunnable(VideoRendererEventListener.EventDispatcher dispatcher,
                                    int width, int height, int unappliedRotationDegrees,
                                    float pixelWidthHeightRatio) {
        this.dispatcher = dispatcher;
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
