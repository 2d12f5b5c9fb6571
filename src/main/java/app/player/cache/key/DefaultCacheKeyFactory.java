/*
 * Builds a cache key from a DataSpec: its field g when that is non-null, otherwise the string form
 * of its field a.
 */
package app.player.cache.key;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.upstream.cache.CacheUtil;

public final class DefaultCacheKeyFactory implements CacheKeyFactory {
    /**
     * The factory keeps no state, so this one instance can serve every caller.
     */
    public static final DefaultCacheKeyFactory DEFAULT = new DefaultCacheKeyFactory();

    public @Override String a(DataSpec dataSpec) {
        int ignored = CacheUtil.a;
        String customKey = dataSpec.g;
        return customKey == null ? dataSpec.a.toString() : customKey;
    }
}
