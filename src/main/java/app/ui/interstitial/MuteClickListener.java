/*
 * Toggles the interstitial video's sound on each click, with the activity's soundOn flag as the
 * only state: each branch changes the icon, the flag and the volume set through videoView.e
 * together, so the three stay in step.
 */
package app.ui.interstitial;

import android.view.View;

import com.veltavia.libs.ui.activity.CustomInterstitialActivity;
import com.valtavo.freethundervpn.R;

public final class MuteClickListener implements View.OnClickListener {
    public final CustomInterstitialActivity activity;

    public @Override final void onClick(View v) {
        // soundOn becomes false when muting and true when
        // restoring.
        if (activity.soundOn) {
            activity.volumeButton.setImageResource(R.drawable.ic_mute);
            // videoView is static, so this acts on whichever video view the class currently holds,
            // not on one tied to this activity instance.
            CustomInterstitialActivity.videoView.e.setVolume(0.0f);
            activity.soundOn = false;
        } else {
            activity.volumeButton.setImageResource(R.drawable.ic_speaker);
            activity.soundOn = true;
            // Restores activity.volume, the full volume the video plays at.
            CustomInterstitialActivity.videoView.e.setVolume(activity.volume);
        }
    }

    public MuteClickListener(CustomInterstitialActivity activity) {
        this.activity = activity;
    }
}
