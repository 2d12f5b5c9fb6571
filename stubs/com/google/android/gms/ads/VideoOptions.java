// Stand-in for Google Mobile Ads' VideoOptions (outside code): whether video starts muted.
package com.google.android.gms.ads;

public final class VideoOptions {

    public final boolean startMuted;

    public VideoOptions(Builder builder, Object unused) {
        startMuted = builder.a;
    }

    public static final class Builder {
        /** Start muted. */
        public boolean a;
    }
}
