// Stand-in for exoplayer's DashMediaSource (outside code): M() starts loading the manifest again,
// K(loading) sets whether a load goes on; g is the default live presentation delay in ms.
package com.google.android.exoplayer2.source.dash;

public class DashMediaSource {
    public static final int g = 30000;
    public boolean manifestLoading;

    public void M() {
        manifestLoading = true;
    }

    public void K(boolean loading) {
        manifestLoading = loading;
    }
}
