// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk); not the real SDK, only the members this
// project uses. There is no Weibo service behind it: sign-in is answered as cancelled and API calls
// as failed.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

/** A Weibo user as the users API describes it; only the shown name is kept. */
public class User {

    public String screen_name;

    /** Null for text that is no JSON object. */
    public static User parse(String json) {
        try {
            User user = new User();
            user.screen_name = new JSONObject(json).optString("screen_name");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
