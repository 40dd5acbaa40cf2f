package cn.lanlarex.urhttp;

import android.content.Context;

import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.model.ResponseError;

import java.lang.reflect.Type;

import rx.Observable;

/**
 * The request client of the older screens: runs requests through {@link HttpRequestManager}
 * (same envelope parsing and error codes) and reports to a {@link RequestCallback}.
 */
public class RequestClient {

    private final HttpRequestManager manager;

    public RequestClient(Context context) {
        manager = new HttpRequestManager(context);
    }

    /**
     * onStart runs before the request; when the result arrives, onFinish runs first and the result
     * is handed on only if it returns true.
     */
    public <T> void request(Observable<String> call, Type type, final RequestCallback<T> callback) {
        manager.request(call, type, new HttpRequestManager.HttpCallback<T>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onError(ErrorBean error) {
                if (callback.onFinish()) {
                    callback.onFailure(ResponseError.from(error));
                }
            }

            @Override
            public void onSuccess(T data) {
                if (callback.onFinish()) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        });
    }

    public void cancelAll() {
        manager.cancelAll();
    }

    public interface RequestCallback<T> {
        void onStart();

        boolean onFinish();

        void onSuccess(T response);

        void onFailure(ResponseError error);
    }
}
