package cn.lanlarex.www.network;

import cn.lanlarex.urhttp.model.ResponseError;

/**
 * Result of a request the older screens start with NewBaseActivity.requestData: the parsed data,
 * or the error. onError returns true when it handled the error; false lets the screen's default
 * error handling run.
 */
public abstract class HttpCallback<T> {

    public abstract void onResponse(T response);

    public boolean onError(ResponseError error) {
        return false;
    }
}
