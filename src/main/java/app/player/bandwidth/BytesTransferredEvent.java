/*
 * Holds one elapsed time, byte count and bitrate estimate as final values and, when dispatched,
 * passes all three unchanged and in that order to r() on the listener it is given.
 */
package app.player.bandwidth;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.EventDispatcher;

import java.util.Map;

public final class BytesTransferredEvent implements EventDispatcher.Event<BandwidthMeter.EventListener> {
    public final int elapsedMs;
    public final long bytes;
    public final long bitrateEstimate;

    public @Override void a(BandwidthMeter.EventListener listener) {
        Map ignored = DefaultBandwidthMeter.a;
        listener.r(elapsedMs, bytes, bitrateEstimate);
    }

    /**
     * No range check is made, so zero or negative values reach the listener as given.
     */
    public BytesTransferredEvent(int elapsedMs, long bytes, long bitrateEstimate) {
        this.elapsedMs = elapsedMs;
        this.bytes = bytes;
        this.bitrateEstimate = bitrateEstimate;
    }
}
