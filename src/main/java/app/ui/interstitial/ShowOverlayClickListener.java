package app.ui.interstitial;

import android.view.View;

import com.veltavia.libs.ui.activity.CustomInterstitialActivity;
import com.veltavia.libs.ui.activity.CustomInterstitialActivity$1;

import java.util.Timer;

public final class ShowOverlayClickListener implements View.OnClickListener {
    public final CustomInterstitialActivity activity;

    public @Override final void onClick(View v) {
        CustomInterstitialActivity activity = this.activity;
        activity.playPauseButton.setVisibility(View.VISIBLE);
        // Each click makes a new Timer, so quick repeated clicks each schedule their own hide
        // after 3000 ms.
        new Timer().schedule(new CustomInterstitialActivity$1(activity), 3000L);
    }

    public ShowOverlayClickListener(CustomInterstitialActivity activity) {
        this.activity = activity;
    }
}
