/*
 * Runs Rx string requests on an IO thread and delivers results on the Android main thread, turning
 * each JSON envelope into either a typed success or a ResultBean error. subscribe calls onStart
 * and tracks the Subscription until it ends. It parses the body into retCode, retMsg, data and
 * task, then sends nonzero codes to onError and zero codes through Gson to onSuccess. Transport
 * and parse failures go through toApiError, which picks a localized message from ResourceIds
 * through the Context.
 */
package cn.lanlarex.urhttp;

import android.content.Context;
import android.net.ParseException;

import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.urhttp.bean.ResultBean;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtil2;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class RequestManager {

    private static final String TAG = "a";

    /**
     * Read only by toApiError, which calls getString on it, so it must stay usable for as long as
     * a request can still fail.
     */
    private final Context context;

    /**
     * Holds requests in flight. Finished ones are removed on completion or error; cancelAll empties it.
     */
    private ArrayList<Subscription> subscriptions = new ArrayList<>();

    public RequestManager(Context context) {
        this.context = context;
    }


    /**
     * Unsubscribes each request that is still active so its Observer gets nothing more, then
     * empties the list.
     */
    public void cancelAll() {
        for (Subscription s : subscriptions) {
            if (!s.isUnsubscribed()) s.unsubscribe();
        }
        subscriptions.clear();
    }

    private void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }


    /**
     * Same as subscribe but drops the Subscription, so this request can only be stopped through
     * cancelAll.
     */
    public <T> void request(Observable<String> call, final Type type, final ResultCallback<T> callback) {
        subscribe(call, type, callback);
    }

    /**
     * onStart runs synchronously on the caller's thread; the upstream call runs on the IO
     * scheduler and every Observer method runs on the main thread.
     */
    public <T> Subscription subscribe(Observable<String> call, final Type type, final ResultCallback<T> callback) {
        if (callback != null) {
            callback.onStart();
        }

        // The anonymous Observer exists before subscribe returns the Subscription, so it reads it
        // through this one-slot array, which is filled right after subscribing.
        final Subscription[] holder = new Subscription[1];
        Subscription subscription = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // Only stops tracking the request; the callback gets no completion signal
                        // beyond onSuccess or onError.
                        subscriptions.remove(holder[0]);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        subscriptions.remove(holder[0]);
                        LogUtil2.log(TAG, throwable);
                        if (callback == null) {
                            return;
                        }
                        callback.isActive();
                        callback.onError(toApiError(throwable));
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil2.log(TAG, s);
                        if (callback == null) {
                            return;
                        }
                        // An inactive callback gets neither parsing nor delivery.
                        if (!callback.isActive()) {
                            return;
                        }
                        JSONObject obj;
                        try {
                            // A body that is not a JSON object reaches onError with the
                            // data-format message, since toApiError maps JSONException to
                            // UWErrorDataFormat.
                            obj = NBSJSONObjectInstrumentation.init(s);
                        } catch (JSONException e) {
                            callback.onError(toApiError(e));
                            return;
                        }

                        // Missing fields fall back to optInt's 0 and optString's empty text, so a
                        // body without retCode counts as success.
                        HttpResult httpresult = new HttpResult();
                        httpresult.setRetCode(obj.optInt("retCode"));
                        httpresult.setRetMsg(obj.optString("retMsg"));
                        httpresult.setData(obj.optString("data"));
                        httpresult.setTask(obj.optString("task"));

                        // A nonzero retCode stops here, and data is never parsed.
                        if (!deliverApiError(httpresult, callback)) {
                            deliverResult(httpresult, type, callback);
                        }

                    }
                });

        holder[0] = subscription;
        // A request that ended before holder[0] was set has already been unsubscribed by RxJava,
        // and its removal above found nothing, so it is kept out of the list, where nothing would
        // ever remove it.
        if (!subscription.isUnsubscribed()) {
            addSubscription(subscription);
        }
        return subscription;
    }


    /**
     * With type String, the data text is passed on unparsed; any other type goes through the
     * shared Gson. An exception thrown here leaves onNext, and RxJava routes it to onError, where
     * a JsonParseException becomes the data-format message.
     */
    private <T> void deliverResult(HttpResult result, Type type, ResultCallback<T> callback) {
        T data;
        if (type.equals(String.class)) {
            data = (T) result.getData();
        } else {
            // The literal text null is turned into a Java null before parsing, so it is treated as
            // absent data rather than as text.
            if ("null".equalsIgnoreCase(result.getData())) {
                result.setData(null);
            }
            Gson gson = GsonUtils.getGson();
            data = (T) NBSGsonInstrumentation.fromJson(gson, result.getData(), type);
        }

        // onSuccess comes first; a CreditTaskCallback then gets the task field parsed as a
        // CreditTask, and that field is empty text when the response has none.
        callback.onSuccess(data);

        if (callback instanceof CreditTaskCallback) {
            Gson gson = GsonUtils.getGson();
            (((CreditTaskCallback) callback)).onCreditTask(NBSGsonInstrumentation.fromJson(gson, result.getTask(), CreditTask.class));
        }

    }


    /**
     * Returns true once an error has been delivered, which tells onNext to skip deliverResult.
     */
    private <T> boolean deliverApiError(HttpResult result, ResultCallback<T> callback) {
        ResultBean error = resultToApiError(result);

        if (error == null) {
            return false;
        }

        callback.onError(error);
        return true;
    }


    /**
     * Returns null for retCode 0. retCode -2 becomes code 257 with retMsg and no data; any other
     * code keeps all three fields, so retCode 3 with retMsg x gives ResultBean(3, x, data).
     */
    private ResultBean resultToApiError(HttpResult result) {

        if (result.getRetCode() == 0) return null;

        if (result.getRetCode() == -2) {
            return new ResultBean(257, result.getRetMsg());
        } else {
            return new ResultBean(result.getRetCode(), result.getRetMsg(), result.getData());
        }
    }


    /**
     * For A caused by B caused by C, the loop leaves err at B and classifies B, not C; an
     * exception with no cause is classified as itself.
     */
    public ResultBean toApiError(Throwable err) {
        Throwable t = err;

        // err ends up as the exception that directly wraps the root cause
        while (t.getCause() != null) {
            err = t;
            t = t.getCause();
        }

        ResultBean error;
        if (err instanceof HttpException) {
            HttpException e = (HttpException) err;
            // Keeps the exception message and replaces it only for the codes listed below, so a
            // status such as 401 keeps its own text.
            error = new ResultBean(e.code(), err.getMessage());
            switch (e.code()) {
                case 404:
                case 500:
                case 502:
                case 503:
                    error.setMessage(context.getString(ResourceIds.StringResources.UWErrorServerNotReachable));
                    break;
                // These constants are 408 and 504, and both get the network-unreachable message.
                case HttpsURLConnection.HTTP_CLIENT_TIMEOUT:
                case HttpsURLConnection.HTTP_GATEWAY_TIMEOUT:
                    error.setMessage(context.getString(ResourceIds.StringResources.UWErrorNotNetWorkReachable));
                    break;
            }
        } else if (err instanceof JsonParseException || err instanceof JSONException || err instanceof ParseException || err instanceof ClassCastException) {
            error = new ResultBean(0, context.getString(ResourceIds.StringResources.UWErrorDataFormat));
        } else if (err instanceof SocketTimeoutException) {
            error = new ResultBean(0, context.getString(ResourceIds.StringResources.UWErrorServerTimeout));
        } else if (err instanceof ConnectException) {
            error = new ResultBean(0, context.getString(ResourceIds.StringResources.UWErrorNotNetWorkReachable));
        } else {
            // Any other failure keeps code 0 and its own message, which may be null.
            error = new ResultBean(0, err.getMessage());
        }

        return error;
    }


    /**
     * Receives the parsed credit task, always after onSuccess.
     */
    public interface CreditTaskCallback<T> extends ResultCallback<T> {

        void onCreditTask(CreditTask task);
    }

    /**
     * Used by subscribe: onStart before the request, then onSuccess or onError on the main thread;
     * isActive is checked before each response is parsed.
     */
    public interface ResultCallback<T> {
        void onStart();

        void onSuccess(T t);

        void onError(ResultBean error);

        boolean isActive();
    }

    /**
     * Gives no-op onStart and onError and always reports itself active, so a subclass needs only
     * onSuccess.
     */
    public static abstract class SimpleResultCallback<T> implements ResultCallback<T> {


        @Override
        public void onStart() {

        }

        @Override
        public void onError(ResultBean error) {

        }

        @Override
        public boolean isActive() {
            return true;
        }
    }

}
