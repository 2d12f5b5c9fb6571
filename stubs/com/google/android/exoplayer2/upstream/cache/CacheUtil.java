// Stand-in for exoplayer's CacheUtil (outside code): a is the buffer size, in bytes, for copying
// into the cache.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheUtil {
    public static final int a = 128 * 1024;
}
