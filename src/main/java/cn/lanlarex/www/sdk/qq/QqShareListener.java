/*
 * Single shared receiver of QQ share results that forwards success, error and cancel to
 * AuthResultHandler with a null first argument and the activity last given to init. Because one
 * instance serves every share, init must run before each share so the callbacks reach the right
 * activity.
 */
package cn.lanlarex.www.sdk.qq;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import cn.lanlarex.www.sdk.auth.AuthResultHandler;
import cn.lanlarex.www.sdk.common.Logger2;

public class QqShareListener implements IUiListener {
    private Activity activity;
    private int shareType;
    private static QqShareListener instance;

    private QqShareListener() {
    }

    public static QqShareListener getInstance() {
        if (instance == null) {
            instance = new QqShareListener();
        }
        return instance;
    }

    public void init(Activity activity, int shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }

    @Override
    public void onComplete(Object response) {
        // Throws NullPointerException if the SDK delivers a null response, before the success is
        // forwarded.
        Logger2.log("qq.handle.help.qqShareListener", "onComplete()", response.toString());
        AuthResultHandler.getInstance().onSuccess(null, activity);
    }

    @Override
    public void onError(UiError uiError) {
        Logger2.logError("qq.handle.help.qqShareListener", "onError()", uiError.errorDetail);
        AuthResultHandler.getInstance().onFailure(null, activity);
    }

    @Override
    public void onCancel() {
        Logger2.log("qq.handle.help.qqShareListener", "onCancel()", "enter");
        AuthResultHandler.getInstance().onCancel(null, activity);
    }
}
