/*
 * Turns Retrofit string responses into typed callbacks. execute subscribes to the call and parses
 * each body as a JSON object with retCode, retMsg, data and task. A nonzero retCode is reported as
 * an ErrorBean; otherwise data goes to onSuccess, either as raw text or converted by Gson to the
 * requested type. Transport and parsing failures go through toApiError, which maps exception types
 * to localized messages taken from the context.
 */
package cn.lanlarex.urhttp;

import android.content.Context;
import android.net.ParseException;

import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtils;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs Observable<String> calls on the io scheduler and delivers results on the main thread. Every
 * Subscription in flight is kept until it finishes or cancelAll runs.
 */
public class HttpRequestManager {

    /**
     * Added to on the caller's thread at subscribe time, and removed from on the main thread on
     * completion or error.
     */
    private ArrayList<Subscription> subscriptions = new ArrayList<>();

    private final Context context;

    public HttpRequestManager(Context context) {
        this.context = context;
    }

    public void cancelAll() {
        Subscription s;
        for (Subscription subscription : subscriptions) {
            s = subscription;
            // Subscriptions that have already finished are skipped; the list is emptied afterwards
            // either way.
            if (!s.isUnsubscribed())
                s.unsubscribe();
        }

        subscriptions.clear();
    }

    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }


    /**
     * Same as execute but drops the Subscription, so the call can only be cancelled through
     * cancelAll.
     */
    public <T> void request(Observable<String> call, final Type type, final HttpCallback<T> callback) {
        execute(call, type, callback);
    }

    /**
     * 发送请求
     *
     * @param call     网络请求的操作 {@link Observable}
     * @param type     返回的类型 {@link java.lang.reflect.Type}
     * @param callback 接收返回的回调 {@link HttpCallback}
     * @return 请求
     */
    public <T> Subscription execute(Observable<String> call, final Type type, final HttpCallback<T> callback) {
        if (callback != null) {
            // onStart runs synchronously on the caller's thread, before the request is subscribed,
            // and is not gated by isEnabled.
            callback.onStart();
        }
        // A one-slot array lets the anonymous subscriber reach the Subscription, which only exists
        // once subscribe returns.
        final Subscription[] holder = new Subscription[1];
        Subscription subscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        // holder[0] may still be null if the call finished before subscribe
                        // returned; in that case nothing was added to the list either.
                        subscriptions.remove(holder[0]);
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriptions.remove(holder[0]);
                        LogUtils.e(TAG, e);
                        if (callback != null) {
                            if (callback.isEnabled())
                                callback.onError(toApiError(e));
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        handleResponse(s);
                    }

                    // An exception thrown here, for example by Gson, is routed by RxJava's
                    // subscriber wrapping to onError. That is why toApiError also maps parse
                    // exceptions.
                    public void handleResponse(String s) {
                        LogUtils.d(TAG, s);
                        if (callback == null)
                            return;
                        //如果不可用 不处理
                        if (!callback.isEnabled())
                            return;
                        JSONObject jsonObject = null;
                        try {
                            // A body that is not a JSON object goes to onError as a data-format
                            // error.
                            jsonObject = new JSONObject(s);
                        } catch (JSONException e) {
                            callback.onError(toApiError(e));
                            return;
                        }
                        HttpResult result = new HttpResult();
                        // optInt gives 0 when retCode is missing, so such a body counts as
                        // success. optString gives an empty string for a missing key and the text
                        // "null" for a JSON null.
                        result.setRetCode(jsonObject.optInt("retCode"));
                        result.setRetMsg(jsonObject.optString("retMsg"));
                        result.setData(jsonObject.optString("data"));
                        result.setTask(jsonObject.optString("task"));

                        if (handleApiError(result, callback))
                            return;
                        dispatchResult(result, type, callback);
                    }
                });

        holder[0] = subscription;
        // A call that already completed synchronously is unsubscribed at this point and is not
        // tracked.
        if (!subscription.isUnsubscribed()) {
            addSubscription(subscription);
        }
        return subscription;
    }

    private void dispatchResult(HttpResult result, Type type, HttpCallback callback) {
        // For String the data text is passed as is, falling back to retMsg when it is null.
        if (type.equals(String.class)) {
            if (result.getData() != null)
                callback.onSuccess(result.getData());
            else
                callback.onSuccess(result.getRetMsg());
        } else {
            // A JSON null data value arrives as the text "null". Mapping it to null makes Gson
            // return null instead of parsing that text.
            if ("null".equalsIgnoreCase(result.getData()))
                result.setData(null);
            callback.onSuccess(GsonUtils.getGson().fromJson(result.getData(), type));
        }
        // onCreditTask runs after onSuccess, and only for callbacks that implement
        // CreditTaskCallback.
        if (callback instanceof CreditTaskCallback)
            ((CreditTaskCallback) callback).onCreditTask(GsonUtils.getGson().fromJson(result.getTask(), CreditTask.class));
    }

    private boolean handleApiError(HttpResult result, HttpCallback callback) {
        ErrorBean error = buildApiError(result);
        if (error != null) {
            callback.onError(error);
            return true;
        }
        return false;
    }

    private ErrorBean buildApiError(HttpResult result) {
        if (result.getRetCode() == 0) return null;
        // 0 means success. -2 is reported with code 257 and the message only. Any other code keeps
        // its value, message and data; for example, retCode 5 becomes ErrorBean(5, retMsg, data).
        return result.getRetCode() == -2 ? new ErrorBean(257, result.getRetMsg()) : new ErrorBean(result.getRetCode(), result.getRetMsg(), result.getData());
    }

    private static final String TAG = "a";

    /**
     * Lets callers implement only onSuccess; these callbacks always report themselves enabled.
     */
    public abstract static class HttpCallbackAdapter<T> implements HttpCallback<T> {

        @Override
        public void onStart() {
        }


        @Override
        public void onError(ErrorBean error) {

        }

        @Override
        public boolean isEnabled() {
            return true;
        }

    }

    public interface CreditTaskCallback<T> extends HttpCallback<T> {
        void onCreditTask(CreditTask creditTask);
    }

    public interface HttpCallback<T> {

        void onStart();

        void onError(ErrorBean error);

        void onSuccess(T datas);

        /**
         * Checked before onSuccess and onError are delivered. Returning false drops the result
         * without notice.
         */
        boolean isEnabled();

    }

    public ErrorBean toApiError(Throwable e) {
        Throwable log = e;
        Throwable throwable = e;
        // Walks the cause chain but keeps the exception just above the root. For A caused by B
        // caused by C, e becomes B; an exception with no cause is used as is.
        while (true) {
            if (e.getCause() != null) {
                log = throwable;
                throwable = e.getCause();
                e = throwable;
                continue;
            }
            break;
        }
        e = log;
        // HTTP errors keep their status code. 500, 404, 502 and 503 get the server-not-reachable
        // text, 408 and 504 get the network text, and other codes keep the exception message.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            ErrorBean error = new ErrorBean(exception.code(), e.getMessage());
            switch (exception.code()) {
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                case HttpURLConnection.HTTP_NOT_FOUND:
                    error.setMessage(context.getString(R.string.UWErrorServerNotReachable));
                    break;
                case HttpURLConnection.HTTP_BAD_GATEWAY:
                case HttpURLConnection.HTTP_UNAVAILABLE:
                    error.setMessage(context.getString(R.string.UWErrorServerNotReachable));
                    break;
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                    error.setMessage(context.getString(R.string.UWErrorNotNetWorkReachable));
                    break;
            }
            return error;
        } else if ((e instanceof JsonParseException) || (e instanceof JSONException) || e instanceof ParseException || e instanceof ClassCastException) {
            // Non-HTTP failures all use code 0 and differ only by message. The ParseException
            // checked here is the android.net one.
            return new ErrorBean(0, context.getString(R.string.UWErrorDataFormat));
        } else if (e instanceof SocketTimeoutException) {
            return new ErrorBean(0, context.getString(R.string.UWErrorServerTimeout));
        } else if (e instanceof ConnectException) {
            return new ErrorBean(0, context.getString(R.string.UWErrorNotNetWorkReachable));
        } else {
            return new ErrorBean(0, e.getMessage());
        }
    }

}
