// Stand-in for exoplayer's DefaultBandwidthMeter (outside code): a holds the initial bitrate
// estimates by country, none known here.
package com.google.android.exoplayer2.upstream;

import java.util.Collections;
import java.util.Map;

public final class DefaultBandwidthMeter {
    /**
     * Empty here, while ExoPlayer's map covers many country codes.
     */
    public static final Map<String, long[]> a = Collections.emptyMap();
}
