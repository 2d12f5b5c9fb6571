// Stand-in for exomedia's VideoView (outside code), a player: hands on to Android's MediaPlayer,
// shown on a SurfaceView, under the names the code calls (a() playing, b(boolean) pause,
// c() release, d() start, e the volume holder).
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.IOException;

public class VideoView extends FrameLayout {
    public final VideoViewApi e = new VideoViewApi();
    private final SurfaceView surfaceView;
    private SurfaceHolder display;
    private MediaPlayer player;
    private OnPreparedListener preparedListener;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int bufferPercentage;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                display = holder;
                if (player != null) player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                display = null;
                if (player != null) player.setDisplay(null);
            }
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    /** Starts preparing the video at uri; the prepared listener hears when it is ready. */
    public void setVideoURI(Uri uri) {
        c();
        player = new MediaPlayer();
        MediaPlayer current = player;
        player.setOnPreparedListener(mp -> {
            if (player != current) return;
            prepared = true;
            mp.setVolume(e.volume, e.volume);
            if (preparedListener != null) preparedListener.onPrepared();
            if (startWhenPrepared) {
                startWhenPrepared = false;
                mp.start();
            }
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        if (display != null) player.setDisplay(display);
        try {
            // A failure to open is only logged, and the prepared listener then never fires, while
            // exomedia's VideoView reports errors to an OnErrorListener.
            player.setDataSource(getContext(), uri);
            player.prepareAsync();
        } catch (IOException ex) {
            Log.e("VideoView", "Unable to open " + uri, ex);
        }
    }

    /** The controls shown over the video; the code passes null (none), and none are shown. */
    public void setControls(View controls) {
    }

    /** Whether the video is playing. */
    public boolean a() {
        return player != null && prepared && player.isPlaying();
    }

    /** Pauses playback. */
    public void b(boolean transientFocusLoss) {
        startWhenPrepared = false;
        if (a()) player.pause();
    }

    /** Stops and releases the player. */
    public void c() {
        if (player != null) player.release();
        player = null;
        prepared = false;
        startWhenPrepared = false;
        bufferPercentage = 0;
    }

    /** Starts or resumes playback, once the video is prepared. */
    public void d() {
        if (player == null) return;
        if (prepared) {
            player.start();
        } else {
            startWhenPrepared = true;
        }
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    /** Holds the player's volume. */
    public final class VideoViewApi {
        private float volume = 1f;

        public void setVolume(float volume) {
            this.volume = volume;
            if (prepared) player.setVolume(volume, volume);
        }
    }
}
