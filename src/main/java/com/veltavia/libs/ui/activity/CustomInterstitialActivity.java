/*
 * Full-screen player for the URL passed in the ARGS_URL extra, with the view's stock controls
 * removed and its buttons and taps wired to listeners that are each handed this activity. Once the
 * video is prepared, its duration is kept and a ProgressCountDownTimer is started over that length
 * with a 1000 step. onPause records in wasPlaying whether it paused the view, so onResume acts on
 * it exactly once, and onDestroy releases this screen's view and cancels the timer. The view
 * reference is static and so shared by every instance.
 */
package com.veltavia.libs.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.interstitial.BackClickListener;
import app.ui.interstitial.MuteClickListener;
import app.ui.interstitial.PlayPauseClickListener;
import app.ui.interstitial.ShowOverlayClickListener;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.valtavo.freethundervpn.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CustomInterstitialActivity extends BaseActivity implements OnPreparedListener {

    /**
     * Stays null until onPrepared runs, which is why onDestroy checks it before cancelling.
     */
    public CountDownTimer countDownTimer;

    public MaterialProgressBar progressBar;
    public ImageView playPauseButton, forwardButton, cancelButton, volumeButton;

    /**
     * Static, so it outlives the activity instance. onDestroy clears it to drop the reference to
     * the destroyed view, unless a newer screen already holds its own view here.
     */
    public static VideoView videoView;

    /**
     * Filled from the view in onPrepared and passed as the countdown's length; 0 before that.
     */
    public long duration = 0;
    public float volume = 1;
    /**
     * Set only when onPause called b(false), and cleared by onResume after its single d() call, so
     * the first resume after onCreate does nothing.
     */
    public boolean wasPlaying = false;
    public boolean soundOn = true;
    public int counter = 0;

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.a()) {
            videoView.b(false);
            wasPlaying = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_interstitial);
        progressBar = (MaterialProgressBar) findViewById(R.id.progressBar);
        this.playPauseButton = (ImageView) findViewById(R.id.imgPlayPause);
        this.forwardButton = (ImageView) findViewById(R.id.imgForward);
        this.cancelButton = (ImageView) findViewById(R.id.imgCancel);
        this.volumeButton = (ImageView) findViewById(R.id.imgVolume);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layFinishButtons);
        // Overwrites the shared static field, so an earlier instance still alive now reaches this
        // screen's view through it.
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setOnPreparedListener(this);
        // The extra is required: without it Uri.parse receives null and throws a
        // NullPointerException.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("ARGS_URL")));
        // Passing null removes the library's default control overlay, leaving the custom buttons
        // as the only controls.
        videoView.setControls(null);
        this.cancelButton.setOnClickListener(new BackClickListener(this));
        this.volumeButton.setOnClickListener(new MuteClickListener(this));
        this.playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        videoView.setOnClickListener(new ShowOverlayClickListener(this));
    }

    /**
     * Keeps the video's length in duration, starts it and counts down over that length.
     */
    @Override
    public void onPrepared() {
        // Read here because the length is known only after the video is prepared.
        duration = videoView.getDuration();
        videoView.d();
        // start() returns the same timer, so the field holds the running instance that onDestroy
        // cancels.
        countDownTimer = new ProgressCountDownTimer(this, duration, 1000).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is looked up again rather than read from the static field, because a newer
        // instance may have put its own view there; c() is called on this screen's view either
        // way.
        VideoView ownVideoView = (VideoView) findViewById(R.id.video_view);
        ownVideoView.c();
        if (videoView == ownVideoView) {
            videoView = null;
        }
        // Cancelling keeps timer callbacks from arriving after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset right after use so a later resume without a matching pause leaves
        // playback alone.
        if (wasPlaying) {
            videoView.d();
            wasPlaying = false;
        }
    }
}
