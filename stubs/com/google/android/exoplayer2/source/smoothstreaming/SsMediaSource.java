// Stand-in for exoplayer's SsMediaSource (outside code): J() starts loading the manifest again;
// g is the default live presentation delay in ms.
package com.google.android.exoplayer2.source.smoothstreaming;

public class SsMediaSource {
    public static final int g = 30000;
    public boolean manifestLoading;

    public void J() {
        manifestLoading = true;
    }
}
