// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.utils;

import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    /** The string value under the key, or null when the object, key or value is missing. */
    public static String getString(JSONObject object, String key) {
        if (object == null || key == null || !object.has(key) || object.isNull(key)) {
            return null;
        }
        return object.optString(key, null);
    }
}
