/*
 * Adapts track-selection evaluation calls: the short form always throws
 * UnsupportedOperationException, while the full form forwards only the playback position and the
 * buffered and available durations to the selection.
 */
package app.player.chunk.util;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.List;

public final class TrackSelectionHelper {
    @Deprecated
    public static void evaluateLegacy(TrackSelection selection, long playbackPositionUs, long
            bufferedDurationUs, long availableDurationUs) {
        throw new UnsupportedOperationException();
    }

    public static void evaluate(TrackSelection selection, long playbackPositionUs, long
            bufferedDurationUs, long availableDurationUs, List queue,
                                MediaChunkIterator[] iterators) {
        // queue and iterators are never read, so null or empty values for them change nothing
        // here.
        selection.n(playbackPositionUs, bufferedDurationUs, availableDurationUs);
    }
}
