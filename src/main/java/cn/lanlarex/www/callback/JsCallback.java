package cn.lanlarex.www.callback;

/**
 * What WebJsInterface asks of the web page host when it is not a WebActivity. The bridge reports
 * share data with {@link #onShareMessage} and the page's pull-to-refresh wish with
 * {@link #setRefresh}; the host implements the two abstract methods these forward to.
 */
public abstract class JsCallback {

    /**
     * The host supplies its current url so the share data (call) of the given type can be saved
     * for it.
     */
    public abstract void onCurrentUrlRequest(int type, String call);

    public abstract void setRefreshEnabled(boolean canFinger);

    public void onShareMessage(int type, String call) {
        onCurrentUrlRequest(type, call);
    }

    public void setRefresh(boolean refresh) {
        setRefreshEnabled(refresh);
    }
}
