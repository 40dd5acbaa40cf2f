/*
 * Shows the page named by the url extra in a WebView that is built in code and added to the root
 * layout. A loading dialog appears at start, on reload and on each navigation the WebView reports.
 * A main-thread Handler closes it when a title or page-ready message arrives. Page-ready fires
 * once, either after several high-progress updates or at onPageFinished. A failed load, or a title
 * containing "Error", reveals the no-network layout, whose reload button loads the same url again.
 * Back moves through web history before closing.
 */
package cn.lanlarex.www.ui.personal;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.TextUtil;

public class IReportActivity extends BaseActivity {
    private WebView webView;
    private TextView reloadButton;
    /**
     * Set by onReceivedError and cleared at each onPageStarted, so it describes only the current
     * load.
     */
    private boolean loadError;
    private RelativeLayout noNetworkLayout;
    private RelativeLayout rootLayout;
    /**
     * Once true it is never reset, so HANDLER_ON_PAGE_READY is sent at most once in the activity's
     * life.
     */
    private boolean pageReady;
    /**
     * Counts progress callbacks at 80 or above across all loads and is never reset.
     */
    private int progressCount;
    public String title;
    /**
     * Stays null when the launching intent has no url extra.
     */
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ireport_layout);
        // The dialog opens before the WebView exists, and the handler closes it once the page
        // reports a title or readiness.
        DialogManager.show(this);
        if (getIntent() != null && getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        noNetworkLayout = (RelativeLayout) findViewById(R.id.no_network_blank);
        noNetworkLayout.setVisibility(View.GONE);
        reloadButton = (TextView) findViewById(R.id.no_network_blank_reload);
        reloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reloads the same url with the dialog shown again; onPageFinished then decides
                // whether the blank layout stays visible.
                DialogManager.show(IReportActivity.this);
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        });

        rootLayout = (RelativeLayout) findViewById(R.id.uw_root_layout);
        webView = new WebView(this);
        enableHardwareAcceleration();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(webView, params);
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setWebViewClient(new ReportWebViewClient());
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true); // 设置可以访问文件
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
            settings.setSupportZoom(true); // 支持缩放
            settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
            settings.setUseWideViewPort(true);
            settings.setSupportMultipleWindows(false); // 多窗口
            settings.setLoadWithOverviewMode(true);
            settings.setDisplayZoomControls(false); // 隐藏webview缩放按钮
            settings.setDomStorageEnabled(true);
            settings.setSavePassword(false);
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Example: progress events of 80, 90, 100 and 100 raise progressCount to 4, and
                // the fourth sends page-ready if onPageFinished has not already done so.
                if (newProgress >= 80) {
                    progressCount++;
                    if (progressCount > 3 && !pageReady) {
                        pageReady = true;
                        if (handler != null) {
                            handler.sendEmptyMessage(HANDLER_ON_PAGE_READY);
                        }
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (handler != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = view.getTitle();
                    handler.sendMessage(msg);
                }
            }

        });

        webView.loadUrl(url);

    }

    /**
     * Message codes read by the handler below.
     */
    private final int HANDLER_SET_TITLE = 1025;
    private final int HANDLER_ON_PAGE_READY = 1026;
    /**
     * Created as a field of the activity on the main thread, so its messages run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_SET_TITLE:
                    title = (String) msg.obj;
                    // The title goes into the header unless the url starts with the
                    // feedback-create address; a null or empty url also shows it.
                    if (TextUtils.isEmpty(url) || !url.startsWith(UrlConfig.feedbackCreateUrl)) {
                        // A title that TextUtil.isNoindexOf matches against "Error" leaves the
                        // header blank.
                        if (TextUtil.isNoindexOf(title, "Error") >= 0) {
                            setHeadTitle("");
                        } else {
                            setHeadTitle(title);
                        }
                    }
                    // Both branches, including the feedback page, close the loading dialog.
                    DialogManager.dismissDialog(IReportActivity.this);
                    break;

                case HANDLER_ON_PAGE_READY:
                    DialogManager.dismissDialog(IReportActivity.this);
                    break;

            }
        }

    };

    private class ReportWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView load the link itself, and the dialog shows for
            // every navigation it reports.
            DialogManager.show(IReportActivity.this);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clears the error flag for each new load, before any onReceivedError for that load.
            loadError = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
            if (handler != null) {
                Message msg = new Message();
                msg.what = HANDLER_SET_TITLE;
                msg.obj = view.getTitle();
                handler.sendMessage(msg);
                // Covers pages that finish before the progress counter passes 3.
                if (!pageReady) {
                    pageReady = true;
                    handler.sendEmptyMessage(HANDLER_ON_PAGE_READY);
                }
            }
            // The blank layout shows if the load reported an error or the title matches "Error"; a
            // clean load hides it again.
            if (TextUtil.isNoindexOf(view.getTitle(), "Error") < 0
                    && !loadError) {
                noNetworkLayout.setVisibility(View.GONE);
            } else {
                noNetworkLayout.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Only records the failure; onPageFinished decides what to show.
            loadError = true;
        }

    }


    private void enableHardwareAcceleration() {
        try {
            // Build.VERSION.SDK is a string; a parse failure is caught and the flag is left unset.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: goBack either steps back in web history or finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        // Keys other than Back get the default handling.
        return super.onKeyDown(keyCode, event);
    }


    private void goBack() {
        // Example: after following two links, two Back presses return to the first page and a
        // third closes the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

}
