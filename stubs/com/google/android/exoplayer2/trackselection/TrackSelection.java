// Stand-in for exoplayer's TrackSelection (outside code): n(playbackPositionUs,
// bufferedDurationUs, availableDurationUs) updates the selected track.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    void n(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs);
}
