/*
 * Reports a credit task event for the logged-in user to the server and starts CreditDialogActivity
 * with the returned task. One lazily created instance holds the API proxy. requestTask builds the
 * form request through buildTaskRequest and passes it to the activity's requestData. The callback
 * then either starts the dialog activity or, for two error codes, logs the user out.
 */
package cn.lanlarex.www.credit;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.ui.personal.activity.CreditDialogActivity;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class CreditTaskManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile CreditTaskManager instance;

    private CreditTaskManager() {
    }

    public static CreditTaskManager getInstance() {
        if (instance == null) {
            synchronized (CreditTaskManager.class) {
                if (instance == null) instance = new CreditTaskManager();
            }
        }
        return instance;
    }

    /**
     * Built when the singleton is constructed, so RetrofitManager must already be set up before
     * the first getInstance call.
     */
    private CreditTaskApi api = RetrofitManager.getInstance().retrofit.create(CreditTaskApi.class);

    public void requestTask(final BaseActivity activity, String taskCode) {
        requestTask(activity, taskCode, false);
    }

    /**
     * Does nothing when no user is stored. When isFinish is true, the calling activity is finished
     * right after the dialog activity is started.
     */
    public void requestTask(final BaseActivity activity, String taskCode, final boolean isFinish) {
        UserVo user = UserVo.get(activity);
        if (user == null) return;
        Observable<String> req = buildTaskRequest(user.getId(), taskCode);
        activity.requestData(req, CreditTask.class, false, new ResponseCallback<CreditTask>() {
            @Override
            public void onResponse(CreditTask response) {
                onTaskReceived(response);
            }


            public void onTaskReceived(CreditTask response) {
                CreditDialogActivity.start(activity, response);
                if (isFinish) activity.finish();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                if (errorBean != null) {
                    // Only codes 257 and 4 log the user out, and the login screen opens unless
                    // LanlaRexApp.isLoginActivity is set. Every error, null included, returns
                    // true.
                    if (errorBean.getCode() == 257
                            || errorBean.getCode() == 4) {
                        activity.logout();
                        if (!LanlaRexApp.isLoginActivity)
                            activity.navigateToLogin();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Common parameters are added first, so userId and taskCode overwrite any keys with the same
     * names. An id of 42 is sent as "42".
     */
    public Observable<String> buildTaskRequest(int userVoId, String taskCode) {
        Map<String, String> data = CommonParams.createCommonParams();
        data.put("userId", String.valueOf(userVoId));
        data.put("taskCode", taskCode);
        return api.submitEvent(data);
    }


    interface CreditTaskApi {

        @FormUrlEncoded
        @POST("gateway/task/task/v1/event")
        Observable<String> submitEvent(@FieldMap Map<String, String> data);

    }
}
