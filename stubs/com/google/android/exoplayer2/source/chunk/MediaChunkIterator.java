// Stand-in for exoplayer's MediaChunkIterator (outside code): iterates the media chunks of a track.
package com.google.android.exoplayer2.source.chunk;

public interface MediaChunkIterator {
}
