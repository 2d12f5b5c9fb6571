// Stand-in for exoplayer's CacheKeyFactory (outside code): a(dataSpec) gives the cache key.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface CacheKeyFactory {
    String a(DataSpec dataSpec);
}
