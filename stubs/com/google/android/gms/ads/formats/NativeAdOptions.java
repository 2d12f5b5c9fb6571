// Stand-in for Google Mobile Ads' NativeAdOptions (outside code): the native ad's video options.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {

    public final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        videoOptions = builder.d;
    }

    public static final class Builder {
        /** Video options. */
        public VideoOptions d;

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
