package cn.lanlarex.www.login;

import cn.lanlarex.www.utils.AppUtils;

import org.json.JSONObject;

/**
 * Keeps the session of a successful login or profile reply ({"status":"Y","results":{...}}). The
 * oauth token and the user id go to the stored values the first-generation screens read
 * (AppUtils), the profile fields to {@link UserInfo}, which is then logged in. A value missing from
 * the reply leaves the kept one as it was.
 */
final class LoginSession {

    private LoginSession() {
    }

    static void setQqSession(JSONObject json) {
        JSONObject results = json.optJSONObject("results");
        if (results == null) {
            return;
        }
        UserInfo info = UserInfo.getInstance();
        if (results.has("oauth_token")) {
            String token = results.optString("oauth_token");
            info.setAccessToken(token);
            AppUtils.putString(AppUtils.KEY_OAUTH_TOKEN, token);
        }
        if (results.has("user_id")) {
            String userId = results.optString("user_id");
            info.setUserId(userId);
            AppUtils.putString(AppUtils.key, userId);
        }
        if (results.has("mobile")) {
            info.setMobile(results.optString("mobile"));
        }
        if (results.has("email")) {
            info.setEmail(results.optString("email"));
        }
        if (results.has("nickname")) {
            info.setNickname(results.optString("nickname"));
        }
        if (results.has("real_name")) {
            info.setRealName(results.optString("real_name"));
        }
        if (results.has("gender")) {
            info.setGender(results.optString("gender"));
        }
        if (results.has("avatar_url")) {
            info.setAvatarUrl(results.optString("avatar_url"));
        }
        info.setLoggedIn(true);
    }
}
