// Stand-in for Glide (outside code): with(context) gives a RequestManager whose requests load
// the URL they are given into an ImageView.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    /**
     * A new manager on each call and tied to no lifecycle, unlike Glide, which reuses one per
     * Activity or Fragment.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
