// Stand-in for exoplayer's VideoRendererEventListener (outside code): the video renderer's events;
// its EventDispatcher holds the listener b they go to.
package com.google.android.exoplayer2.video;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface VideoRendererEventListener {
    /** Decoder initialized. */
    void i(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    /** Video size changed. */
    void c(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    /** Renderer enabled, with its decoder counters. */
    void C(DecoderCounters counters);

    /** Renderer disabled, with its final decoder counters. */
    void I(DecoderCounters counters);

    /** Frames dropped. */
    void u(int droppedFrameCount, long elapsedMs);

    /** First frame rendered to the surface. */
    void q(Surface surface);

    /** Input format changed. */
    void B(Format format);

    final class EventDispatcher {
        public VideoRendererEventListener b;
    }
}
