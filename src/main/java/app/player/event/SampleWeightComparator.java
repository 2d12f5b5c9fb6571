/*
 * Orders SlidingPercentile samples ascending by their float field c with Float.compare, which
 * places NaN after every other value and -0.0 before 0.0.
 */
package app.player.event;

import com.google.android.exoplayer2.util.SlidingPercentile;

import java.util.Comparator;

public final class SampleWeightComparator implements Comparator<SlidingPercentile.Sample> {
    public @Override int compare(SlidingPercentile.Sample a, SlidingPercentile.Sample b) {
        int ignored = SlidingPercentile.a;
        return Float.compare(a.c, b.c);
    }

    public static final SampleWeightComparator INSTANCE = new SampleWeightComparator();
}
