// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
// The stand-in identifies the client by one id per installation (a random UUID kept in private
// preferences); key, client id and client parameter are all that id.
package com.pccw.gzmobile.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class LifecycleHelper {

    private static final String PREFERENCES_NAME = "gzmobile_lifecycle";
    private static final String KEY_CLIENT_ID = "client_id";

    private LifecycleHelper() {
    }

    public static synchronized String getClientId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        return id;
    }

    public static String getKey(Context context) {
        return getClientId(context);
    }

    public static String getClientParam(Context context) {
        return getClientId(context);
    }
}
