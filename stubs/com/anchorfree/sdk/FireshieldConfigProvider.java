// Stand-in for the Unified SDK's FireshieldConfigProvider (outside code): RemoteFireshieldConfig
// reads the "fireshield" part of the remote config (a its JSON, a() its services).
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.utils.Logger;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class FireshieldConfigProvider {
    public static final Logger a = new Logger("FireshieldConfigProvider");

    public static class RemoteFireshieldConfig {
        public final JSONObject a;

        public RemoteFireshieldConfig(JSONObject config) {
            a = config;
        }

        public List<String> a() {
            List<String> services = new ArrayList<>();
            JSONArray array = a.optJSONArray("services");
            for (int i = 0; array != null && i < array.length(); i++) {
                services.add(array.optString(i));
            }
            return services;
        }
    }
}
