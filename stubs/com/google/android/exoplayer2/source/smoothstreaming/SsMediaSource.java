// Stand-in for exoplayer's SsMediaSource (outside code), a renderer's source that loads nothing
// here: J() (load the manifest again) has nothing to do; g is the default live presentation delay
// in ms.
package com.google.android.exoplayer2.source.smoothstreaming;

public class SsMediaSource {
    public static final int g = 30000;

    public void J() {
    }
}
