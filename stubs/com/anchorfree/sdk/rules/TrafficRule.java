// Stand-in for the Unified SDK's TrafficRule (outside code): a proxy rule of a type (c()) with
// parameters (d()), for a list of domains (e() true) or on its own. a lists the domains, b writes
// them, one a line, to a file in the cache directory.
package com.anchorfree.sdk.rules;

import android.content.Context;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrafficRule {
    private final String type;
    private final List<String> domains;
    private final Map<String, Object> params = new HashMap<>();

    public TrafficRule(String type, List<String> domains) {
        this.type = type;
        this.domains = domains;
    }

    public List<String> a(Context context) {
        return domains;
    }

    public File b(Context context, File cacheDir) throws IOException {
        if (domains == null) {
            return null;
        }
        File file = new File(cacheDir, "rule-" + type + "-" + Integer.toHexString(domains.hashCode()));
        try (FileWriter writer = new FileWriter(file)) {
            for (String domain : domains) {
                writer.write(domain + "\n");
            }
        }
        return file;
    }

    public String c() {
        return type;
    }

    public Map<String, Object> d() {
        return params;
    }

    public boolean e() {
        return domains != null;
    }
}
