// Stand-in for the Unified SDK's FireshieldCategoryRule (outside code): domains that belong to a
// category; getFile writes them, one a line, to a file in the cache directory.
package com.anchorfree.sdk.fireshield;

import android.content.Context;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class FireshieldCategoryRule {
    private final String category;
    private final List<String> domains;

    private FireshieldCategoryRule(String category, List<String> domains) {
        this.category = category;
        this.domains = domains;
    }

    public String getCategory() {
        return category;
    }

    public File getFile(Context context, File cacheDir) throws IOException {
        File file = new File(cacheDir, "fireshield-" + category + "-" + Integer.toHexString(domains.hashCode()));
        try (FileWriter writer = new FileWriter(file)) {
            for (String domain : domains) {
                writer.write(domain + "\n");
            }
        }
        return file;
    }

    public static class Builder {
        public static FireshieldCategoryRule fromDomains(String category, List<String> domains) {
            return new FireshieldCategoryRule(category, domains);
        }
    }
}
