/*
 * Posts a credit task event for the current user and, on success, opens a dialog activity showing
 * the returned CreditTask. A lazily created singleton builds the Retrofit API once. triggerTask
 * builds the call through createTaskCall and passes it to the activity's request method with a
 * callback. That callback may also finish the calling activity.
 */
package cn.lanlarex.www.credit;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.ui.personal.activity.CreditDialogActivity;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class CreditTaskHelper {
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * constructed instance.
     */
    private volatile static CreditTaskHelper instance;
    private CreditTaskApi api;

    private CreditTaskHelper() {
        api = RetrofitManager.getInstance().retrofit.create(CreditTaskApi.class);
    }

    public static CreditTaskHelper getInstance() {
        if (instance == null) {
            synchronized (CreditTaskHelper.class) {
                if (instance == null) {
                    instance = new CreditTaskHelper();
                }
            }
        }
        return instance;
    }

    public void triggerTask(BaseActivity activity, String taskCode) {
        triggerTask(activity, taskCode, false);
    }

    /**
     * The user id is read from the activity's stored UserVo when the call is built, not when it is
     * sent.
     */
    public void triggerTask(final BaseActivity activity, String taskCode, final boolean finishOnSuccess) {
        Observable<String> task = createTaskCall(UserVo.get(activity).getId(), taskCode);
        activity.request(task, CreditTask.class, false, new ResponseCallback<CreditTask>() {

            @Override
            public void onResponse(CreditTask result) {
                showCreditDialog(result);
            }

            public void showCreditDialog(CreditTask bean) {
                CreditDialogActivity.start(activity, bean);
                // The dialog is started from the activity before the activity is finished, so it
                // opens on top of whatever screen is left.
                if (finishOnSuccess) {
                    activity.finish();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean result) {
                //处理错误
                return true;
            }
        });
    }

    public Observable<String> createTaskCall(int userId, String taskCode) {
        // Despite the variable name, these entries are sent as form fields through @FieldMap, not
        // as HTTP headers; putting userId or taskCode here replaces any common parameter with the
        // same key.
        Map<String, String> headers = CommonParams.create();
        headers.put("userId", String.valueOf(userId));
        headers.put("taskCode", taskCode);
        return api.postEvent(headers);
    }

    interface CreditTaskApi{
        @POST("gateway/task/task/v1/event")
        @FormUrlEncoded
        Observable<String> postEvent(
                @FieldMap Map<String, String> fields);
    }
}
