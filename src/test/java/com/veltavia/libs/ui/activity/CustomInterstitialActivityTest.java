/*
 * Plays the video ad screen against Robolectric's fake MediaPlayer. addMediaInfo gives the test
 * URL a length of 15000 ms and a prepare delay of 500 ms, and the create listener keeps the shadow
 * of the most recently created player. Time moves only when idle advances the main looper's clock,
 * so tests idle 500 ms to finish preparing before using the controls.
 * CustomInterstitialActivity.videoView is a static shared by every instance; the last test uses it
 * to check that destroying an older screen leaves the newer screen's view and player alone.
 */
package com.veltavia.libs.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.valtavo.freethundervpn.Host;
import com.valtavo.freethundervpn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomInterstitialActivityTest {
    /**
     * A loopback URL that serves as the data source key the fake player's media info is registered
     * under.
     */
    private static final String VIDEO = "http://127.0.0.1/ad.mp4";
    /**
     * The create listener replaces this each time a player is made, so once a second screen opens
     * it points at that screen's player.
     */
    private ShadowMediaPlayer player;
    private ActivityController<CustomInterstitialActivity> controller;
    private CustomInterstitialActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // A 15-second video that is ready half a second after it is opened.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(15000, 500));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        controller = open();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void videoPreparesAndPlaysWithTheCountdownRunning() {
        assertFalse(CustomInterstitialActivity.videoView.a());
        // After the 500 ms prepare delay the player reports ready and playback starts.
        idle(500);
        assertEquals(15000, activity.duration);
        assertTrue(player.isReallyPlaying());
        idle(3000);
        // Three seconds into a 15-second video: 3000 of 15000 ms is 20 percent.
        assertEquals(20, activity.progressBar.getProgress());
        assertEquals(View.GONE, activity.cancelButton.getVisibility());
    }

    @Test
    public void playPauseStopsAndRestartsThePlayerAndSwapsItsIcon() {
        idle(500);
        activity.playPauseButton.performClick();
        assertFalse(player.isReallyPlaying());
        // Compares the resource the drawable was created from, not the drawable object itself.
        assertEquals(R.drawable.ic_play, icon(activity.playPauseButton));
        activity.playPauseButton.performClick();
        assertTrue(player.isReallyPlaying());
        assertEquals(R.drawable.ic_pause, icon(activity.playPauseButton));
    }

    @Test
    public void muteSilencesThePlayerAndUnmuteRestoresTheSound() {
        idle(500);
        activity.volumeButton.performClick();
        // Muting sets the volume to 0, and unmuting sets it back to 1, which is full volume.
        assertEquals(0f, player.getLeftVolume(), 0f);
        assertEquals(R.drawable.ic_mute, icon(activity.volumeButton));
        activity.volumeButton.performClick();
        assertEquals(1f, player.getLeftVolume(), 0f);
        assertEquals(R.drawable.ic_speaker, icon(activity.volumeButton));
    }

    @Test
    public void tapOnTheVideoShowsPlayPauseForThreeSeconds() {
        // Works before the video is prepared, so no idle is needed first.
        CustomInterstitialActivity.videoView.performClick();
        assertEquals(View.VISIBLE, activity.playPauseButton.getVisibility());
        // Waiting 2900 ms and then 100 ms more pins the hide to 3000 ms after the tap.
        idle(2900);
        assertEquals(View.VISIBLE, activity.playPauseButton.getVisibility());
        idle(100);
        assertEquals(View.GONE, activity.playPauseButton.getVisibility());
    }

    @Test
    public void countdownEndShowsCancelInPlaceOfForward() {
        idle(500 + 11000);
        // Past ten ticks cancel stays hidden while forward shows.
        assertEquals(View.GONE, activity.cancelButton.getVisibility());
        // Four more seconds goes past the full 15 s, so the countdown has ended and the progress
        // reads 100.
        idle(4000);
        assertEquals(View.VISIBLE, activity.cancelButton.getVisibility());
        assertEquals(View.GONE, activity.forwardButton.getVisibility());
        assertEquals(100, activity.progressBar.getProgress());
        activity.cancelButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingPausesAndComingBackResumesAndDestroyingReleases() {
        idle(500);
        // A video the user paused stays paused.
        activity.playPauseButton.performClick();
        // Pausing and resuming the screen must not restart a video the user paused.
        controller.pause().resume();
        assertFalse(player.isReallyPlaying());

        // Playing again, then pausing the screen stops the player, and resuming it starts the
        // player again.
        activity.playPauseButton.performClick();
        controller.pause();
        assertFalse(player.isReallyPlaying());
        controller.resume();
        assertTrue(player.isReallyPlaying());

        // A full teardown clears the static view and releases the player into its END state.
        controller.pause().stop().destroy();
        assertNull(CustomInterstitialActivity.videoView);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        // Idling well past the countdown after destroy checks that no timer still reaches the
        // destroyed screen's buttons.
        idle(20000);
        assertEquals(View.GONE, activity.cancelButton.getVisibility());
    }

    @Test
    public void destroyingAnEarlierScreenLeavesTheNewerOnePlaying() {
        idle(500);
        // Keeps the first player, because opening a second screen replaces the player field.
        ShadowMediaPlayer first = player;
        // Paused but not destroyed, as when a new screen covers the first one.
        controller.pause();
        CustomInterstitialActivity second = open().get();
        idle(500);
        controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        // The static still points at the second screen's view, so destroying the first screen did
        // not clear it.
        assertSame(second.findViewById(R.id.video_view), CustomInterstitialActivity.videoView);
        assertTrue(player.isReallyPlaying());
        second.playPauseButton.performClick();
        assertFalse(player.isReallyPlaying());
    }

    private static ActivityController<CustomInterstitialActivity> open() {
        // The video URL travels in the ARGS_URL extra.
        return Robolectric.buildActivity(CustomInterstitialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomInterstitialActivity.class)
                        .putExtra("ARGS_URL", VIDEO)).setup();
    }

    private static void idle(long millis) {
        // Moves the fake clock forward by the given time, running every task that comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
