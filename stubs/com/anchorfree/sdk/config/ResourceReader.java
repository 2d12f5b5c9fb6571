// Stand-in for the Unified SDK's resource reader (outside code): a reads a raw resource as text.
package com.anchorfree.sdk.config;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResourceReader {
    private final Context context;

    public ResourceReader(Context context) {
        this.context = context;
    }

    public String a(int rawId) throws IOException {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
