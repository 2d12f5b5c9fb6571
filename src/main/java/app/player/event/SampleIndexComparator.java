/*
 * Orders SlidingPercentile samples ascending by their int field a, using the difference of the two
 * values.
 */
package app.player.event;

import com.google.android.exoplayer2.util.SlidingPercentile;

import java.util.Comparator;

public final class SampleIndexComparator implements Comparator<SlidingPercentile.Sample> {
    public @Override int compare(SlidingPercentile.Sample a, SlidingPercentile.Sample b) {
        int ignored = SlidingPercentile.a;
        // For example, 3 against 7 gives -4, so the first sample sorts earlier.
        return a.a - b.a;
    }

    public static final SampleIndexComparator INSTANCE = new SampleIndexComparator();
}
