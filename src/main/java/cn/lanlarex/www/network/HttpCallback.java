package cn.lanlarex.www.network;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.urhttp.model.ResponseError;

/**
 * Result of a request as the older screens receive it: the parsed data, or the error as a
 * {@link ResponseError}. onError returns true when it handled the error; false lets the screen's
 * default error handling run. A {@link ResponseCallback}, so every request method of the
 * activities takes it.
 */
public abstract class HttpCallback<T> extends ResponseCallback<T> {

    public boolean onError(ResponseError error) {
        return false;
    }

    @Override
    public boolean onErrorr(ErrorBean error) {
        return onError(ResponseError.from(error));
    }
}
