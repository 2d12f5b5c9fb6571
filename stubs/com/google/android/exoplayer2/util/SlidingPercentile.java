// Stand-in for exoplayer's SlidingPercentile (outside code): its samples have an index a and a
// value c; a is the largest total weight kept.
package com.google.android.exoplayer2.util;

public final class SlidingPercentile {
    public static final int a = 2000;

    public static final class Sample {
        public int a;
        public float c;
    }
}
