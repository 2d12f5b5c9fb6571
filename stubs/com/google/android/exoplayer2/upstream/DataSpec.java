// Stand-in for exoplayer's DataSpec (outside code): which data to read; a is its Uri, g its custom
// cache key (null when none).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public Uri a;
    public String g;
}
