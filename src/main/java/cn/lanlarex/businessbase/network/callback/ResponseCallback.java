package cn.lanlarex.businessbase.network.callback;

import cn.lanlarex.urhttp.bean.ErrorBean;

/**
 * Result callback of BaseActivity.requestData and the other request helpers: onResponse receives
 * the parsed data; onErrorr receives a failed request and returns true when it has handled the
 * error itself, false to let the caller's default error handling run.
 */
public abstract class ResponseCallback<T> implements cn.lanlarex.urhttp.ResponseCallback<T> {

    /**
     * Calls onError and leaves the error to the default handling.
     */
    public boolean onErrorr(ErrorBean error) {
        onError(error);
        return false;
    }

    /**
     * Hook for subclasses that want to react to an error without consuming it.
     */
    public void onError(ErrorBean error) {
    }
}
