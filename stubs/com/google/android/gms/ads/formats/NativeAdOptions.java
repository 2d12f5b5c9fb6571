// Stand-in for Google Mobile Ads' NativeAdOptions (outside code): its builder takes the native ad's
// video options (d).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    public static final class Builder {
        /** Video options. */
        public VideoOptions d;

        /**
         * The video options set in d are dropped here, unlike the library, which carries them into
         * the options.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
