/*
 * Passes the Format captured at construction to B() on the dispatcher's field b each time it runs.
 */
package app.player.video.event;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoInputFormatRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final Format format;

    @Override
    public void run() {
        // A null dispatcher throws NullPointerException only here, when the task runs, not at
        // construction.
        dispatcher.b.B(format);
    }

    public VideoInputFormatRunnable(VideoRendererEventListener.EventDispatcher dispatcher,
                                    Format format) {
        this.dispatcher = dispatcher;
        this.format = format;
    }
}
