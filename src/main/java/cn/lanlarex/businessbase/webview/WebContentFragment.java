package cn.lanlarex.businessbase.webview;

import android.os.Handler;

/**
 * The web page fragment that activities host and add their JavaScript interfaces to.
 */
public class WebContentFragment extends WebBaseFragment {

    public WebContentFragment() {
        super();
    }

    public WebContentFragment(Handler handler) {
        super(handler);
    }

    private final LoadingView loadingView = new LoadingView();

    /**
     * The page's loading indicator, which is the refresh layout's animation; null until the views
     * exist.
     */
    public LoadingView getLoadingView() {
        return getRefreshLayout() == null ? null : loadingView;
    }

    public class LoadingView {

        public void hide() {
            getRefreshLayout().finishRefresh();
        }

        /**
         * Whether later loads may show the indicator: with false the page cannot be pulled to
         * refresh.
         */
        public void setShowLoading(Boolean showLoading) {
            getRefreshLayout().setRefreshEnabled(showLoading);
        }
    }
}
