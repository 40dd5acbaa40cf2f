/*
 * Hosts a WebView inside a pull-to-refresh layout, loads a page named in the fragment arguments
 * and connects that page to native code through two JavaScript interfaces. onFirstCreate reads
 * url, oldUrl and postData and then calls initContext. initContext builds the WebView, adds its
 * touch, download and scroll listeners, sets up its clients, settings and headers, and starts the
 * load; getJs then injects a script read from the classpath. One handler, either the one passed in
 * or the fragment's own myHandler, is shared by the web client, the chrome client, the old JS
 * interface and the touch listener. The lifecycle callbacks pause, resume, detach and destroy the
 * WebView, and a back press first closes fullscreen video and otherwise steps back through the
 * page history.
 */
package cn.lanlarex.www.ui.utility;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.utils.PreferenceUtils;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.webview.ImageInterface;
import cn.lanlarex.www.R;
import cn.lanlarex.www.callback.JsCallback;
import cn.lanlarex.www.manager.jsinterface.WebJsInterface;
import cn.lanlarex.www.manager.jsinterface.WebJsInterface2;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.recyclerview.refresh.URLayout;
import cn.lanlarex.www.sdk.share.SdkManager;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.FileUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.WebSettingsUtil;

import com.galnenia.urworkzkingutils.interfaces.OnBooleanResultListener;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import rx.functions.Action1;
import rx.functions.Func1;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class WebFragment extends BaseFragment {

    private WebJsInterface androidJsInterface;

    /**
     * Static, so every WebFragment instance shares one value; when it is true, onBackPressed hides
     * the chrome client's custom view instead of navigating back.
     */
    public static boolean isVideoShow;
    @BindView(R.id.uw_root_layout)
    ViewGroup uwRootLayout;
    @BindView(R.id.swipe_layout)
    MaterialRefreshLayout swipeLayout;
    private RelativeLayout no_network_blank;
    private TextView no_network_blank_reload;
    /**
     * Receives messages from the web client, the chrome client, the old JS interface and the touch
     * listener; the constructors fill it through setHandler.
     */
    private Handler activityHandler;
    private String TAG = "WebFragment";
    private WebView mWebView;
    private BrowserWebViewClient mWebViewClient;
    public String imagejs;
    private WebJsInterface2 oldJsInterface;
    private BrowserChromeClient mUWWebChromeClient;
    private String oldUrl;
    private String postData;
    /**
     * Position of the last ACTION_DOWN; the touch listener measures each move's direction from
     * this point.
     */
    private float initializeX;
    private float initializeY;
    /**
     * Platform touch slop in pixels; a horizontal move longer than half of it turns off finger
     * refresh.
     */
    private int mTouchSlop;
    /**
     * Read only when a gesture ends; while it is true, finger refresh is turned back on at
     * ACTION_UP or ACTION_CANCEL.
     */
    private boolean isRefresh=true;
    private OnBooleanResultListener onBooleanResultListener;
    /**
     * Default handler: message codes 2 and 1026 both close the loading dialogs and end the refresh
     * animation. onStop posts code 2 after 2500 ms, and initContext posts it immediately when the
     * url is empty.
     */
    private Handler myHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case  2:
                case  1026:
                    DialogManager.dismissDialog(getParentActivity());
                    ProgressDialogNewUtil.dismiss(getParentActivity());
                    getSwipeLayout().finishRefreshDelayed();
                    break;
            }
        }
    };
    /**
     * The myHandler field initializer has already run before this body executes, so setHandler
     * receives a non-null handler.
     */
    public WebFragment() {
        setHandler(myHandler);
    }

    /**
     * A null handler falls back to myHandler, so activityHandler is never null once construction
     * finishes.
     */
    public WebFragment(Handler handler) {
        if(handler != null){
            setHandler(handler);
        } else {
            setHandler(myHandler);
        }
    }


    @Override
    public void onFirstCreate() {
        // The "url" key decides whether all three values are read; keys that are missing come back
        // from getString as null.
        if (getArguments()!=null && getArguments().containsKey("url")) {
            oldUrl = getArguments().getString("oldUrl");
            url = getArguments().getString("url");
            postData=getArguments().getString("postData");
        }
        // initContext calls getView(), so it needs the fragment's view to exist by the time this
        // runs.
        initContext();
    }

    private String getUserToken() {
        UserVo userInfo = UserVo.get(getActivity());

        // Returns an empty string rather than null when no user is stored.
        return userInfo == null ? "" : userInfo.getTencentIMToken();
    }

    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater,container, R.layout.tab_fragment);

        // Binding fills uwRootLayout and swipeLayout, which initContext then uses.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Puts back the client that onStop removed, so page callbacks reach it again while the
        // fragment is visible.
        mWebView.setWebViewClient(mWebViewClient);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posts code 2 to myHandler after 2.5 s to close any dialogs or refresh animation left
        // running when the fragment stops; it goes to myHandler even when a different handler was
        // supplied.
        myHandler.sendEmptyMessageDelayed(2,2500);
        mWebView.setWebViewClient(null);


    }

    @SuppressLint({"ClickableViewAccessibility", "JavascriptInterface"})
    private void initContext() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        ViewSwitcher errorLayout = (ViewSwitcher) getView().findViewById(R.id.uw_no_data_layout);
        ImageView errorPic = (ImageView) getView().findViewById(R.id.uw_no_data_image);
        TextView errorText = (TextView) getView().findViewById(R.id.uw_no_data_text);
        // An empty url shows the first child of the no-data switcher with its image and text, and
        // posts code 2 to clear loading UI; the WebView below is still created and asked to load
        // that url.
        if (TextUtils.isEmpty(url)) {
            errorLayout.setVisibility(View.VISIBLE);
            myHandler.sendEmptyMessage(2);
            errorLayout.setDisplayedChild(0);
            errorPic.setBackgroundResource(R.drawable.uw_no_order_image);
            errorText.setText(getString(R.string.hunt_list_filter_laber_people_no));
        }else {
            errorLayout.setVisibility(View.GONE);
        }

        no_network_blank = (RelativeLayout) getView().findViewById(R.id.no_network_blank);
        no_network_blank.setVisibility(View.GONE);
        no_network_blank_reload = (TextView) getView().findViewById(R.id.no_network_blank_reload);
        // The retry button shows a loading dialog and reloads the current page.
        no_network_blank_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.show(getActivity());
                if (mWebView != null) {
                    mWebView.reload();
                }
            }
        });
        swipeLayout.setRefreshStyle(new URLayout(getActivity()));
        // Pulling to refresh is turned off when the host is BrowseActivity; the page can change
        // this later through the setRefreshEnabled JS callback.
        if(getActivity() instanceof BrowseActivity){
            swipeLayout.setPullEnabled(false);
        }
        swipeLayout.setMaterialRefreshListener(new RefreshEventListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (mWebView != null) {
                    mWebView.reload();
                }
            }

            @Override
            public void loadMore() {

            }
        });
        // The WebView is created in code and added as the refresh layout's content, filling it in
        // both directions.
        mWebView = new WebView(getActivity());
        swipeLayout.addContentView(mWebView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        mWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While a refresh is in progress every touch is consumed, so the page can be
                // neither scrolled nor tapped.
                if (swipeLayout.isRefreshing()) {
                    return true;
                }
                if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                    initializeX=motionEvent.getX();
                    initializeY=motionEvent.getY();
                }else if(motionEvent.getAction()==MotionEvent.ACTION_MOVE){
                     // Example: with ACTION_DOWN at (100,100) and a move to (130,110), disX is 30
                     // and disY is 10, so the move counts as horizontal. With a touch slop of 16
                     // the limit is 16/2 = 8, and since 30 > 8 finger refresh is turned off.
                     float
                    disX = motionEvent.getX() - initializeX,//X轴距离
                    disY = motionEvent.getY() - initializeY;//Y轴距离
                     float moveX = Math.abs(disX);
                    // a mostly horizontal move disables pull-to-refresh
                    if (moveX > Math.abs(disY)) {
                        if (moveX > mTouchSlop/2) {
                            swipeLayout.setCanFingerRefresh(false);
                        }
                    }


                }else if(motionEvent.getAction()==MotionEvent.ACTION_UP||motionEvent.getAction()==MotionEvent.ACTION_CANCEL){
                    // Finger refresh returns only when the gesture ends, so a sideways swipe
                    // cannot turn into a pull partway through.
                    if(isRefresh){
                        swipeLayout.setCanFingerRefresh(true);
                    }
                    if(activityHandler!=null) {
                        // Code 1039 goes to the activity handler at the end of every gesture.
                        activityHandler.sendEmptyMessage(1039);
                    }
                }
                // Returning false leaves every touch that is not consumed above for the WebView to
                // handle as usual.
                return false;
            }
        });
        //处理文件下载事件
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://")) {
                    url = "http://" + url;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }
        });

        // setOnScrollChangeListener exists only from API 23, so older devices send no scroll
        // reports.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (onBooleanResultListener != null) {
                        // Reports true when scrolling up or staying still and false when scrolling
                        // down; for example, scrollY 150 after oldScrollY 200 gives true.
                        onBooleanResultListener.OnResult(scrollY <= oldScrollY);
                    }
                }
            });
        }

        // When the page asks for the current url, the answer is mWebView.getUrl() sent back with
        // the request's type and call values. setRefreshEnabled lets the page switch
        // pull-to-refresh on or off.
        androidJsInterface=new WebJsInterface(mWebView, oldUrl, new JsCallback() {
            @Override
            public void onCurrentUrlRequest(int  type,String call) {
                androidJsInterface.setCurrentUrl(getCurrentUrl(),type, call);
            }

            @Override
            public void setRefreshEnabled(boolean canFinger) {
                swipeLayout.setPullEnabled(canFinger);
            }
        });
        oldJsInterface = new WebJsInterface2(mWebView);
        // Both interfaces are added before the first load, so the page can reach them as the
        // jsInterface and androidJsInterface globals.
        oldJsInterface.setActivityHandler(activityHandler);

        mWebView.addJavascriptInterface(oldJsInterface, "jsInterface");
        mWebView.addJavascriptInterface(androidJsInterface, "androidJsInterface");

        // The client receives the same no_network_blank view that holds the retry button, together
        // with the activity handler.
        mWebViewClient = new BrowserWebViewClient(getActivity(), activityHandler, no_network_blank);
        mWebView.setWebViewClient(mWebViewClient);

        WebSettings settings = mWebView.getSettings();
        String str = settings.getUserAgentString();
        LogUtils.e("webfragment======修改前-----   " + str);
        // A fixed suffix is added to the platform user agent, so the page's requests carry an app
        // marker.
        settings.setUserAgentString(str + "_app/sample.client.android");
        LogUtils.e("webfragment======修改后-----   " + settings.getUserAgentString());

        if (settings != null) {
            WebSettingsUtil.getInstance().initWebSetting(mWebView, false);
        }
        // SINGLE_COLUMN and DOM storage are set after initWebSetting, so they replace any values
        // it chose for these settings.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mUWWebChromeClient = new BrowserChromeClient(mWebView,activityHandler);
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(mUWWebChromeClient);

        Map<String, String> extraHeaders = new HashMap<>();
        String uStatus = PreferenceUtils.getString(getContext(),
                PreferenceUtils.KEY_U_STATUS);
        // The u_status header falls back to AppConstants.DEFAULT_U_STATUS when the stored
        // preference is empty or missing.
        extraHeaders.put("u_status", TextUtils.isEmpty(uStatus) ? AppConstants.DEFAULT_U_STATUS : uStatus);


        // POST is used only when the arguments hold postData and the field is non-null. postUrl
        // sends the UTF-8 body without extraHeaders; otherwise the page loads by GET with the
        // u_status header.
        if (getArguments()!=null&&getArguments().containsKey("postData")&&null!=postData){
            byte[] postDatas = null;
            try {
                postDatas = postData.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            mWebView.postUrl(url, postDatas);
        }else
            mWebView.loadUrl(url, extraHeaders);

        // Injection starts right after the load begins and finishes asynchronously.
        getJs();

    }

    /**
     * Reads /assets/WebViewInjection.js on an io thread and decodes it with the platform default
     * charset. On the main thread it stores the text in imagejs and runs it in the page as a
     * javascript: url; failures are only logged.
     */
    public void getJs(){
        rx.Observable.just("/assets/WebViewInjection.js")
                .map(new Func1<String, byte[]>(){

                    @Override
                    public byte[] call(String path) {
                        // getResourceAsStream resolves this absolute path through the class
                        // loader, so the script must be packaged at that classpath location.
                        return FileUtils.InputStreamToByte(WebFragment.this.getClass().getResourceAsStream(path));
                    }
                })
                .map(new Func1<byte[],String>(){

                    @Override
                    public String call(byte[] bytes) {
                        return new String(bytes);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Action1<String>(){
                    @Override
                    public void call(String s) {
                        // imagejs is cached so loadImageUrl can run the same script again later.
                        imagejs=s;
                        mWebView.loadUrl("javascript:" + imagejs);
                    }
                }, new Action1<Throwable>(){
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e("webfragment======getJs-----   " + throwable);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // setCookie runs on every resume, before the client is told the page is shown.
        this.setCookie();
        if(null!=mWebViewClient) {
            mWebViewClient.notifyPageShown(mWebView);
        }
        if (mWebView!=null) {
            // This pairs with mWebView.onPause in onPause, which pauses the WebView's processing
            // while the fragment is in the background.
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null!=mWebViewClient) {
            mWebViewClient.notifyPageHidden(mWebView);
        }
        if (mWebView!=null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mWebView!=null) {
            // Child views are removed before destroy releases the WebView's resources.
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        // The SdkManager singleton is released each time any WebFragment is destroyed.
        SdkManager.getInstance().release();
    }

    public void setHandler(Handler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go first to the chrome client and then to the newer JS interface;
        // mUWWebChromeClient is set in initContext, so this expects initContext to have run.
        mUWWebChromeClient.handleActivityResult(requestCode, resultCode, data);
        if(androidJsInterface!=null){
            androidJsInterface.result(requestCode,resultCode,data);
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Passes imageInterface to the old JS interface, then runs the cached injection script in the
     * page again.
     */
    public void loadImageUrl(ImageInterface imageInterface){
         oldJsInterface.loadImageUrl(imageInterface);
        mWebView.loadUrl("javascript:"+imagejs);
    }

    public WebJsInterface getAndroidJsInterface() {
        return androidJsInterface;
    }

    public void setAndroidJsInterface(WebJsInterface androidJsInterface) {
        this.androidJsInterface = androidJsInterface;
    }

    public MaterialRefreshLayout getSwipeLayout() {
        return swipeLayout;
    }

    public void setSwipeLayout(MaterialRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    /**
     * Returns the WebView's current url; the JS callback in initContext uses it to answer page
     * requests.
     */
    public String getCurrentUrl() {
        return mWebView.getUrl();
    }

    public WebJsInterface2 getOldJsInterface() {
        return oldJsInterface;
    }

    public void setOldJsInterface(WebJsInterface2 oldJsInterface) {
        this.oldJsInterface = oldJsInterface;
    }

    public void setOnBooleanResultListener(OnBooleanResultListener onBooleanResultListener) {
        this.onBooleanResultListener = onBooleanResultListener;
    }

    @Override
    public boolean onBackPressed() {
        if(isVideoShow&&null!=mUWWebChromeClient){
            mUWWebChromeClient.onHideCustomView();
            return true;
        }
        if (mWebView!=null&&mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
