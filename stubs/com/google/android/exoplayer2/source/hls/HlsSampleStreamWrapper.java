// Stand-in for exoplayer's HlsSampleStreamWrapper (outside code), a renderer's part that plays
// nothing here: y marks the sample queues ready; A() (finish preparing) has nothing to do.
package com.google.android.exoplayer2.source.hls;

public class HlsSampleStreamWrapper {
    public boolean y;

    public void A() {
    }
}
