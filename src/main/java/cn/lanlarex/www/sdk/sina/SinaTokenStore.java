/*
 * Saves and restores a Weibo Oauth2AccessToken in the SharedPreferences file com_weibo_sdk_android
 * under four keys, so a token written by saveToken can be rebuilt by loadToken. Both methods
 * return early on a null context: saveToken writes nothing, and loadToken returns null.
 */
package cn.lanlarex.www.sdk.sina;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存新浪认证信息
 */
public class SinaTokenStore {

    public static void saveToken(Context context, com.sina.weibo.sdk.auth.Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android",
                Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.putString("refresh_token", token.getRefreshToken());
        // The expiry time is stored under the key expires_in, and loadToken reads that key back
        // into setExpiresTime.
        editor.putLong("expires_in", token.getExpiresTime());
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
    }

    public static com.sina.weibo.sdk.auth.Oauth2AccessToken loadToken(Context context) {
        if (context == null) {
            return null;
        }
        com.sina.weibo.sdk.auth.Oauth2AccessToken token = new com.sina.weibo.sdk.auth.Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android",
                Context.MODE_APPEND);
        // With nothing saved, the returned token is still non-null, with empty strings and an
        // expiry of 0, so callers must check its values rather than test for null.
        token.setUid(pref.getString("uid", ""));
        token.setToken(pref.getString("access_token", ""));
        token.setRefreshToken(pref.getString("refresh_token", ""));
        token.setExpiresTime(pref.getLong("expires_in", 0));
        return token;
    }

}
