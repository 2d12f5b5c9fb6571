/*
 * Returns an immutable empty header map for any data source passed, including null, since the
 * argument is never read.
 */
package app.player.bandwidth;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class RequestHeadersUtil {
    public static Map<String, String> getEmptyHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
