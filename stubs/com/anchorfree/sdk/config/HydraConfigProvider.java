// Stand-in for the Unified SDK's HydraConfigProvider (outside code): what InternalCredentialsHandler
// builds the hydra config with: a context, b cache directory, c template reader, d fireshield
// config provider, e server list; a(patch, categories, key) lists the categories under key.
package com.anchorfree.sdk.config;

import android.content.Context;
import com.anchorfree.sdk.FireshieldConfigProvider;
import com.anchorfree.sdk.fireshield.FireshieldCategory;
import com.anchorfree.vpnsdk.JsonPatchHelper;
import java.io.File;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HydraConfigProvider {
    public final Context a;
    public final File b;
    public final HydraConfigReader c;
    public final FireshieldConfigProvider d = new FireshieldConfigProvider();
    public final HydraServerList e = new HydraServerList();

    public HydraConfigProvider(Context context) {
        a = context;
        b = context.getCacheDir();
        c = new HydraConfigReader(new ResourceReader(context));
    }

    public void a(JsonPatchHelper patch, List<FireshieldCategory> categories, String key) throws JSONException {
        JSONArray array = patch.b(key);
        if (array == null) {
            return;
        }
        for (FireshieldCategory category : categories) {
            JSONObject item = new JSONObject();
            item.put("category", category.getCategory());
            item.put("type", category.getType());
            array.put(item);
        }
    }
}
