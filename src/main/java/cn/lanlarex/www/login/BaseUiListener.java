package cn.lanlarex.www.login;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ sign-in listener of the login screens: a reply that is a non-empty JSON object goes to
 * onAuthSuccess; errors, cancels and empty replies are only logged.
 */
abstract class BaseUiListener implements IUiListener {

    private final ThirdPartLoginActivity activity;

    BaseUiListener(ThirdPartLoginActivity activity) {
        this.activity = activity;
    }

    protected abstract void onAuthSuccess(JSONObject response);

    @Override
    public void onComplete(Object response) {
        if (response instanceof JSONObject && ((JSONObject) response).length() > 0) {
            onAuthSuccess((JSONObject) response);
        } else {
            Log.d(ThirdPartLoginActivity.TAG, "QQ login: empty reply");
        }
    }

    @Override
    public void onError(UiError error) {
        Log.d(ThirdPartLoginActivity.TAG, "QQ login error: " + error);
    }

    @Override
    public void onCancel() {
        Log.d(ThirdPartLoginActivity.TAG, "QQ login cancelled");
    }
}
