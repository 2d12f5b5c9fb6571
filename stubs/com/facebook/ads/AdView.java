// Stand-in for Facebook Audience Network's banner AdView (outside code): a load puts a plain
// placeholder view of the banner height into it. Nothing reaches a network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final AdSize size;
    private AdListener listener;

    /**
     * The placementId is ignored, and impression and click callbacks never fire, unlike in
     * Audience Network.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        AdError.load(getContext(), this, listener, () -> {
            removeAllViews();
            addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT,
                    Math.round(size.height * getResources().getDisplayMetrics().density)));
        });
    }
}
