/*
 * Passes the Surface captured at construction to q() on the dispatcher's field b each time it
 * runs.
 */
package app.player.video.event;

import android.view.Surface;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoSurfaceRenderedRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final Surface surface;

    @Override
    public void run() {
        // Only the reference is held, so the listener gets the same Surface object, even if it has
        // since been released.
        dispatcher.b.q(surface);
    }

    public VideoSurfaceRenderedRunnable(VideoRendererEventListener.EventDispatcher dispatcher,
                                        Surface surface) {
        this.dispatcher = dispatcher;
        this.surface = surface;
    }
}
