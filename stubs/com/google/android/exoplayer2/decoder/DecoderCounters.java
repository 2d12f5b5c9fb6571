// Stand-in for exoplayer's DecoderCounters (outside code): a renderer's decoder counts; passed on
// by reference.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
}
