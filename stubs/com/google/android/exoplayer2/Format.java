// Stand-in for exoplayer's Format (outside code): describes a media format; passed on unread.
package com.google.android.exoplayer2;

public final class Format {
}
