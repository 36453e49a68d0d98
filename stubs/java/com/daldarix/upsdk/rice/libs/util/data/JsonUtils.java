// Stand-in for the offer-wall client's JSON helper: null-safe reads with defaults.
package com.daldarix.upsdk.rice.libs.util.data;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {
    public static JSONObject parse(String s) {
        try {
            return s == null ? null : new JSONObject(s);
        } catch (Exception e) {
            return null;
        }
    }

    /** Parses the body a request returned. */
    public static JSONObject parseRequest(String response) {
        return parse(response);
    }

    public static String getString(JSONObject o, String key, String def) {
        return o != null && o.has(key) && !o.isNull(key) ? o.optString(key, def) : def;
    }

    public static int getInt(JSONObject o, String key, int def) {
        return o != null ? o.optInt(key, def) : def;
    }

    public static JSONObject getJSONObject(JSONObject o, String key, JSONObject def) {
        JSONObject v = o != null ? o.optJSONObject(key) : null;
        return v != null ? v : def;
    }

    public static JSONArray getJSONArray(JSONObject o, String key, JSONArray def) {
        JSONArray v = o != null ? o.optJSONArray(key) : null;
        return v != null ? v : def;
    }
}
