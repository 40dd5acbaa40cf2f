/*
 * Hosts a WebView, created in code, inside a pull-to-refresh layout, and loads a URL taken from
 * the fragment arguments, either as a GET or as a POST with UTF-8 form data. Pull-to-refresh and
 * the no-network reload button both reload the page. A touch listener turns off finger refresh
 * while the user drags sideways and turns it back on when the finger lifts. A WebClient and a
 * WebChromeHandler share one Handler for messages. After loading starts, a script asset is read on
 * an IO thread and run in the page on the main thread. JsBridge objects added through
 * addJavascriptInterface receive activity results, image data and input results. Resume and pause
 * go to the client, and onDestroy destroys the WebView.
 */
package cn.lanlarex.businessbase.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.base.AppConfig;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.style.StyleManager;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.utils.FileUtils;
import cn.lanlarex.www.utils.WebSettingsUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;

import rx.functions.Func1;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class WebBaseFragment extends BaseFragment {


    protected WebView webView;
    MaterialRefreshLayout refreshLayout;
    protected TextView titleView;
    private WebChromeHandler chromeHandler;
    protected String title;
    protected boolean back;
    private String tag = "WebFragment";
    private Boolean redirect = true;
    private boolean fingerRefreshEnabled = true;
    private boolean home = false;
    private String postData;
    private Handler handler;
    private int touchSlop;
    private float downX;
    private float downY;
    protected RelativeLayout headLayout;
    private TextView reloadView;
    private RelativeLayout noNetworkLayout;
    private WebClient webClient;
    private ArrayList<JsBridge> jsBridges = new ArrayList<>();
    /**
     * Reacts only to message 2 by hiding the parent activity's loading view and ending the refresh
     * animation; every other message code is ignored.
     */
    private Handler defaultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                getParentActivity().hideLoadingView();
                getRefreshLayout().finishRefresh();
            }
        }
    };
    private boolean kd = false;
    /**
     * Filled on the main thread once the asset script has been read; loadImageUrls runs it in the
     * page again.
     */
    public String injectedJs;

    /**
     * The defaultHandler field initializer runs before this constructor body, so the handler
     * passed here is never null.
     */
    public WebBaseFragment() {
        setHandler(defaultHandler);
    }

    /**
     * A null argument falls back to defaultHandler, so handler is set in both constructors.
     */
    public WebBaseFragment(Handler handler) {
        if (handler != null) {
            setHandler(handler);
        } else {
            setHandler(defaultHandler);
        }
    }


    /**
     * Delegates to webClient, which is assigned only in initViews, so this works only after
     * onFirstCreate.
     */
    public ArrayList<String> getUrlList() {
        return webClient.getUrls();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.tab_base_fragment);
    }

    @Override
    public void onFirstCreate() {
        // Every argument, postData included, is read only when a "url" key exists; otherwise an
        // empty URL is loaded and all flags keep their field defaults.
        url = "";

        if (getArguments() != null && getArguments().containsKey("url")) {
            url = getArguments().getString("url");
            redirect = getArguments().getBoolean("isRedirect", true);
            home = getArguments().getBoolean("isHome", false);
            postData = getArguments().getString("postData");
            title = getArguments().getString("title");
            back = getArguments().getBoolean("isBack", false);
            kd = getArguments().getBoolean("isKD");
        }


        initViews();
    }


    protected void initViews() {
        titleView = getView().findViewById(R.id.head_title);
        headLayout = getView().findViewById(R.id.head_layout);

        View backView = getView().findViewById(R.id.head_view_back);
        // The back arrow shows only when isBack was true, and the header is hidden when the title
        // is null or empty.
        int backVisibility = back ? View.VISIBLE : View.GONE;
        backView.setVisibility(backVisibility);
        VdsAgent.onSetViewVisibility(backView, backVisibility);
        titleView.setText(title);
        int headVisibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        headLayout.setVisibility(headVisibility);
        VdsAgent.onSetViewVisibility((View) headLayout, headVisibility);

        refreshLayout = getView().findViewById(R.id.swipe_layout);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        //无网络视图
        noNetworkLayout = getView().findViewById(R.id.no_network_blank);
        // Starts hidden; the same view is passed to the WebClient so the client can show it.
        noNetworkLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View) noNetworkLayout, View.GONE);
        reloadView = getView().findViewById(R.id.no_network_blank_reload);

        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //切换为loading布局
                getParentActivity().showLoadingView();
                if (webView != null)
                    webView.reload();
            }
        });

        refreshLayout.setRefreshStyle(StyleManager.getInstance().getRefreshStyle(getActivity()));

        refreshLayout.setMaterialRefreshListener(new cn.lanlarex.www.recyclerview.refresh.MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (webView != null)
                    webView.reload();
            }

            @Override
            public void onLoadMore() {

            }

        });

        // The WebView is built with the activity context and fills the refresh layout's content
        // area.
        webView = new WebView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.addContentView(webView, params);

        //屏蔽webView长按事件
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // never runs.
                return true;
            }
        });

        //网页内水平滑动时禁止下拉刷新，抬起时恢复
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                // While a refresh is running, every touch is consumed so the page cannot be
                // scrolled.
                if(refreshLayout.isRefreshing())
                    return true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float offsetX = event.getX() - downX;
                    float offsetY = event.getY() - downY;
                    float absOffsetX = Math.abs(offsetX);
                    //当前水平滑动距离大于垂直滑动距离，且超过TouchSlop的一半，禁止下拉刷新
                    if (absOffsetX > Math.abs(offsetY) && absOffsetX > touchSlop / 2) {
                        refreshLayout.setCanFingerRefresh(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Refresh is turned back on only at up or cancel, then message 15 is sent to
                    // the handler.
                    if (fingerRefreshEnabled)
                        refreshLayout.setCanFingerRefresh(true);
                    if (handler != null)
                        handler.sendEmptyMessage(15);
                }
                // Returning false lets the WebView still scroll and handle the event itself.
                return false;
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://"))
                    url = "http://" + url;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }
        });


        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setWebFragment(this, handler);
        }

        // This instance is always created, even when a custom client class is configured.
        // getUrlList, onResume and onPause use the client that is set on the WebView.
        webClient = new WebClient(redirect, getActivity(), handler, noNetworkLayout, home);

        // The configured class is created through its no-argument constructor and cast to
        // WebClient, then given the same values the default client got in its constructor.
        if (WebSettingsUtil.getInstance().getWebViewClient() != null) {
            try {
                WebClient webViewClient = (WebClient) WebSettingsUtil.getInstance().getWebViewClient().newInstance();
                webViewClient.init(redirect, getActivity(), handler, noNetworkLayout, home);
                webView.setWebViewClient(webViewClient);
                webClient = webViewClient;
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            webView.setWebViewClient(webClient);
        }

        if (webView.getSettings() != null) {
            // Settings and the user agent from AppConfig are applied before the first load.
            WebSettingsUtil.getInstance().initWebSetting(webView, AppConfig.getInstance().getUserAgent());
        }

        chromeHandler = new WebChromeHandler(getActivity(), handler);
        webView.setWebChromeClient(chromeHandler);
        VdsAgent.setWebChromeClient(webView, chromeHandler);

        if (getArguments() != null && getArguments().containsKey("postData") && postData != null) {
            byte[] postDatas = null;
            try {
                // UTF-8 is a charset every Java platform must support, so this exception is not
                // raised for it.
                postDatas = this.postData.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            webView.postUrl(url, postDatas);
        } else {
            webView.loadUrl(url);
            VdsAgent.loadUrl((View) webView, url);
        }

        // Called right after the load starts; the script is read asynchronously and runs in
        // whatever page is current when the read finishes.
        injectJs();
    }

    public void injectJs() {

        // A missing resource ends the method quietly, and injectedJs stays unset.
        InputStream is = getClass().getResourceAsStream("/assets/WebViewInjection.js");
        if (is == null) {
            return;
        }
        //将js读入byte
        rx.Observable.just(is).map(new Func1() {
            @Override
            public Object call(Object o) {
                return toText(FileUtils.InputStreamToByte((InputStream) o));
            }

            public String toText(byte[] bytes) {
                return new String(bytes);
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                inject((String) o);
            }

            public void inject(String js) {
                injectedJs = js;
                // The "javascript:" prefix makes loadUrl run the text in the current page instead
                // of going to a new page.
                String script = "javascript:" + injectedJs;
                webView.loadUrl(script);
                VdsAgent.loadUrl((View) webView, script);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Child views are removed before destroy, and both run after the base class's
            // onDestroy.
            webView.removeAllViews();
            webView.destroy();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Cookies are set again on each resume, before the client's resume step.
        setCookie();
        if (webClient != null)
            webClient.resume(webView);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webClient != null)
            webClient.pause(webView);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chrome handler gets the result first, then every registered bridge gets it in the
        // order it was added.
        chromeHandler.onActivityResult(requestCode, resultCode, data);
        dispatchResult(requestCode, resultCode, data);
    }


    public WebView getWebView() {
        return webView;
    }

    /**
     * 将图片数据分发给所有js桥，并重新注入js
     */
    public void loadImageUrls(ImageInterface imageData) {
        for (JsBridge bridge : jsBridges) {
            bridge.loadImageUrl(imageData);
        }
        String script = "javascript:" + injectedJs;
        webView.loadUrl(script);
        VdsAgent.loadUrl((View) webView, script);
    }

    public MaterialRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The token is the name the object has in page JavaScript; webView exists only after
     * initViews, and the bridge is also kept for the result dispatch below.
     */
    public void addJavascriptInterface(JsBridge jsBridge, String token) {
        jsBridges.add(jsBridge);
        webView.addJavascriptInterface(jsBridge, token);
    }

    public void dispatchResult(int requestCode, int resultCode, Intent data) {
        for (JsBridge bridge : jsBridges) {
            bridge.result(requestCode, resultCode, data);
        }
    }

    /**
     * Notifies every registered bridge, in the order they were added.
     */
    public void dispatchInputContextResult() {
        for (JsBridge bridge : jsBridges) {
            bridge.inputContextResult();
        }
    }
}
