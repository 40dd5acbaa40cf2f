/*
 * Keeps one lazily created QQ login helper holding a Tencent client, the current activity and a
 * login listener. The listener's onComplete shows a dialog for empty or successful responses and
 * then calls handleLoginResult, while onError and onCancel log and forward to the shared
 * AuthResultHandler with a null first argument. saveAccessToken copies the token, expiry and open
 * id from a login response into the client, and updateUserInfo builds a UserInfo from the client's
 * token only while its session is valid.
 */
package cn.lanlarex.www.sdk.qq;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import cn.lanlarex.www.sdk.auth.AuthResultHandler;
import cn.lanlarex.www.sdk.common.Logger2;
import cn.lanlarex.www.sdk.qq.QqUtil;

public class QqAuth {
    Activity activity;
    private Tencent tencent;
    private UserInfo userInfo;
    private static QqAuth instance;
    public IUiListener listener = new AuthListener() {
    };
    private static boolean loginInProgress;

    private QqAuth() {
    }

    public static QqAuth getInstance() {
        if (instance == null) {
            instance = new QqAuth();
        }
        return instance;
    }

    void updateUserInfo() {
        if (tencent != null && tencent.isSessionValid()) {
            userInfo = new UserInfo(activity, tencent.getQQToken());
        }
    }

    /**
     * Every exception is swallowed, including a JSONException from getString when a key is absent
     * and a NullPointerException from a null client, so a bad response leaves the client
     * unchanged. All three values must be non-empty before either setter runs.
     */
    void saveAccessToken(final JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    class AuthListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                QqUtil.showDialog(activity, "返回为空", "登录失败");
                return;
            }
            // The cast throws ClassCastException if the SDK hands back anything other than a
            // JSONObject.
            JSONObject jsonObject = (JSONObject) response;
            // An empty object such as {} is treated the same as a null response.
            if (null != jsonObject && jsonObject.length() == 0) {
                QqUtil.showDialog(activity, "返回为空", "登录失败");
                return;
            }
            QqUtil.showDialog(activity, response.toString(), "登录成功");
            handleLoginResult(jsonObject);
        }

        /**
         * Empty hook; the anonymous subclass assigned to listener does not override it, so a
         * successful login ends after the dialog.
         */
        protected void handleLoginResult(JSONObject jsonObject) {
        }

        @Override
        public void onError(UiError uiError) {
            Logger2.log("AuthService", "onError()", uiError.errorMessage);
            AuthResultHandler.getInstance().onFailure(null, activity);
        }

        @Override
        public void onCancel() {
            // Resets the static flag on cancel; onError leaves it as it was.
            if (loginInProgress) {
                loginInProgress = false;
            }
            Logger2.log("AuthService", "onCancel()", "enter");
            AuthResultHandler.getInstance().onCancel(null, activity);
        }
    }

    public interface AuthCallback {
        void onAuthFinished();
    }

    AuthCallback callback;
}
