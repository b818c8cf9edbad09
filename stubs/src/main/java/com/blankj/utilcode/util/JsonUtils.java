// Stand-in for utilcode's JsonUtils (the served utilcode is AndroidX-based): reads one string member of a JSON object.
package com.blankj.utilcode.util;

import org.json.JSONObject;

public final class JsonUtils {

    /** The value of key in the JSON object json, or "" when it is absent or json does not parse. */
    public static String getString(String json, String key) {
        try {
            return new JSONObject(json).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
