// Stand-in for Google Mobile Ads' VideoOptions (outside code): its builder's a is whether video
// starts muted; the placeholder ads play no video.
package com.google.android.gms.ads;

public final class VideoOptions {

    /**
     * The builder's settings are dropped here, unlike the library's VideoOptions, which keeps the
     * start-muted choice.
     */
    public VideoOptions(Builder builder, Object unused) {
    }

    public static final class Builder {
        /** Start muted. */
        public boolean a;
    }
}
