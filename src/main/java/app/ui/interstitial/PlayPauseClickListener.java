/*
 * Toggles the shared static videoView on each click: when videoView.a() returns true it shows the
 * play icon and calls b(false), otherwise it shows the pause icon and calls d().
 */
package app.ui.interstitial;

import android.view.View;
import android.widget.ImageView;

import com.veltavia.libs.ui.activity.CustomInterstitialActivity;
import com.valtavo.freethundervpn.R;

import java.util.Objects;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final CustomInterstitialActivity activity;

    public @Override final void onClick(View v) {
        // Checks activity before the static video view is queried, so a listener built with null
        // fails at once with NullPointerException.
        Objects.requireNonNull(activity);
        // The state is read fresh on every click rather than stored here, so the icon follows the
        // view even if playback changed elsewhere.
        boolean isPlaying = CustomInterstitialActivity.videoView.a();
        ImageView playPauseButton = activity.playPauseButton;
        if (isPlaying) {
            playPauseButton.setImageResource(R.drawable.ic_play);
            CustomInterstitialActivity.videoView.b(false);
        } else {
            playPauseButton.setImageResource(R.drawable.ic_pause);
            CustomInterstitialActivity.videoView.d();
        }
    }

    public PlayPauseClickListener(CustomInterstitialActivity activity) {
        this.activity = activity;
    }
}
