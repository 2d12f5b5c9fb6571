// Stand-in for exoplayer's BandwidthMeter (outside code): its listener hears r(elapsedMs, bytes,
// bitrateEstimate) for each bandwidth sample.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    interface EventListener {
        void r(int elapsedMs, long bytes, long bitrateEstimate);
    }
}
