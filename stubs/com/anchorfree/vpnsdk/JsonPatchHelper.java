// Stand-in for the VPN SDK's JsonPatchHelper (outside code): reads and patches a JSON document by
// slash-separated paths ("modules/viper/categorization"). c is the document, c() its text.
package com.anchorfree.vpnsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPatchHelper {
    public final JSONObject c;

    public JsonPatchHelper(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** The value at path, or null when any part of it is missing. */
    public Object a(String path) {
        Object node = c;
        for (String key : path.split("/")) {
            if (!(node instanceof JSONObject)) return null;
            node = ((JSONObject) node).opt(key);
        }
        return node;
    }

    public JSONArray b(String path) {
        Object value = a(path);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    public String c() {
        return c.toString();
    }

    /** Sets value at path, creating the missing objects on the way (null removes the key). */
    public void e(String path, Object value) throws JSONException {
        String[] keys = path.split("/");
        JSONObject node = c;
        for (int i = 0; i < keys.length - 1; i++) {
            JSONObject next = node.optJSONObject(keys[i]);
            if (next == null) {
                next = new JSONObject();
                node.put(keys[i], next);
            }
            node = next;
        }
        node.put(keys[keys.length - 1], value);
    }
}
