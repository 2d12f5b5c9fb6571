// Stand-in for exoplayer's HlsSampleStreamWrapper (outside code): A() finishes preparing once the
// sample queues are ready (y).
package com.google.android.exoplayer2.source.hls;

public class HlsSampleStreamWrapper {
    public boolean y;
    public boolean prepared;

    public void A() {
        if (y) prepared = true;
    }
}
