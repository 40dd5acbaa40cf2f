/*
 * Runs one backend POST at a time off the main thread and hands the parsed JSON to a
 * ResultListener. queue starts a worker that calls doRequest, which does the ApiClient post and
 * then parseJson. The worker sends what=1 on success or 3 on failure to ResultHandler. The handler
 * hides the progress bar, calls onSuccess or showError, clears running, and then starts any
 * request saved by queueWithoutStart. The worker writes result and errorMessage before sending the
 * message, and the handler reads them, so they always describe the latest request.
 */
package com.lanlarex.anchor.pub;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.Map;

public class NetworkTask {

    protected Context context;
    protected ApiClient client;
    protected String action;
    protected Map<String, Object> params;
    public ResultHandler handler;
    protected JSONObject result;
    protected String errorMessage;
    /**
     * Must be set through setListener before queue; otherwise queue only shows a toast.
     */
    ResultListener listener;
    public boolean running = false;
    public Thread worker = null;
    public String logTag = getClass().getName();
    protected ProgressBar progressBar = null;
    /**
     * When false, any parseable reply counts as success, whatever its code.
     */
    public boolean checkCode = true;
    // sends the params as a JSON body instead of a form
    public boolean useAltRequest = false;

    boolean pending = false;
    private String pendingAction;
    private Map<String, Object> pendingParams;

    /**
     * The default onSuccess does nothing. showError uses owner's context, so it works only after
     * setListener has set owner.
     */
    public static class ResultListener {

        public NetworkTask owner;

        public void onSuccess(JSONObject json) {
        }

        public void showError(String error) {
            Log.i(owner.getClass().getName(), "dispError: " + error);
            Toast toast = Toast.makeText(owner.context, error, Toast.LENGTH_LONG);
            toast.show();
            if(VdsAgent.isRightClass("android/widget/Toast","show","()V","android/widget/Toast")) {
                VdsAgent.showToast(toast);
            }
        }
    }

    public NetworkTask() {
    }

    public NetworkTask(Context context, ProgressBar progressBar) {
        this.context = context;
        this.progressBar = progressBar;
        client = new ApiClient();
    }

    public NetworkTask(Context context, ProgressBar progressBar, String apiBaseUrl) {
        this.context = context;
        this.progressBar = progressBar;
        client = new ApiClient(apiBaseUrl);
    }

    public void queue(String action, Map<String, Object> params) {
        if (listener == null) {
            Toast toast = Toast.makeText(context, "还没有设定网络数据侦听器！", Toast.LENGTH_LONG);
            toast.show();
            if(VdsAgent.isRightClass("android/widget/Toast","show","()V","android/widget/Toast")) {
                VdsAgent.showToast(toast);
            }
            return;
        }

        // The bar is shown even when the call is then dropped because a request is running. The
        // running request's result hides it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // A queue call made while busy is dropped, not stored; queueWithoutStart is the way to
        // defer one.
        if (running) {
            return;
        }

        running = true;

        // Created on the first queue call, so it binds to that caller's looper, and listener
        // callbacks run on that thread.
        if (handler == null) {
            handler = new ResultHandler();
        }

        this.action = action;
        this.params = params;
        this.worker = new Thread() {
            @Override
            public void run() {
                Message message = new Message();
                // 1 means success and 3 means failure; the handler acts only on these two codes.
                message.what = doRequest() ? 1 : 3;
                handler.sendMessage(message);
            }
        };
        this.worker.start();
    }

    /**
     * For example, {"code":0} returns true. {"code":5,"exception":"x"} returns false with
     * errorMessage "x". A missing code reads as 0, so it passes.
     */
    public boolean parseJson(String json) {
        try {
            result = JSONObject.parseObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = "返回包不是JSON格式";
            return false;
        }

        if (!this.checkCode) {
            return true;
        }

        if (result == null) {
            errorMessage = "返回包不是JSON格式";
            return false;
        }

        int code = result.getIntValue("code");
        if (code == 0) {
            return true;
        }

        errorMessage = result.getString("exception");
        Log.i(logTag, "error: " + errorMessage);
        return false;
    }

    protected boolean doRequest() {
        // useAltRequest picks the JSON-body post over the form post.
        boolean ok = useAltRequest ? client.postJson(action, params) : client.post(action, params);
        if (!ok) {
            errorMessage = client.getErrorMessage();
            return false;
        }
        return parseJson(client.responseBody);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
        this.listener.owner = this;
    }

    // the stored request is sent once the running one has finished
    public void queueWithoutStart(String action, Map<String, Object> params) {
        // There is one pending slot, so a later call overwrites an earlier one. Nothing starts
        // here; the stored request runs only when a running request's result arrives.
        this.pendingAction = action;
        this.pendingParams = params;
        this.pending = true;
    }

    private class ResultHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            switch (msg.what) {
                case 1:
                    Log.i("work", "WORKCOMPLETED");
                    listener.onSuccess(result);
                    break;

                case 3:
                    Log.i("work", "WORKFAILED");
                    listener.showError(errorMessage);
                    break;

                default:
                    Log.i("work", "MISSING");
                    break;
            }

            if (worker != null) {
                worker = null;
            }

            // running is cleared before the pending request is queued; otherwise queue would drop
            // it as busy.
            running = false;

            if (pending) {
                // The flag is cleared first, so if queue returns early because no listener is set,
                // the stored request is discarded.
                pending = false;
                queue(pendingAction, pendingParams);
            }

            super.handleMessage(msg);
        }
    }
}
