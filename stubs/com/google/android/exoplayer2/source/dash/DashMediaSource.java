// Stand-in for exoplayer's DashMediaSource (outside code), a renderer's source that loads nothing
// here: M() (load the manifest again) and K(loading) have nothing to do; g is the default live
// presentation delay in ms.
package com.google.android.exoplayer2.source.dash;

public class DashMediaSource {
    public static final int g = 30000;

    public void M() {
    }

    public void K(boolean loading) {
    }
}
