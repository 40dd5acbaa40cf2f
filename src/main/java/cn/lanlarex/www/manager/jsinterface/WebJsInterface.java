/*
 * Bridges an H5 page in a WebView to native features: the page calls the @JavascriptInterface
 * methods with a JSON string, and each method parses it, does a native action such as routing,
 * payment, sharing, dialogs, permissions or resizing, and usually answers by calling the page's
 * completion function. Most requests are kept in the single slot jsInterfaceVo, so a newer call
 * replaces an older request that is still waiting. Replies go through resultBoolean or a
 * RESULT_OBJECT message to the Handler, then resultJs, which evaluates the completion and clears
 * the slot. Results from launched screens come back through result() and are matched by request
 * code; inputTextContent and changeImage keep their own keyed slot in jsInterfaceVoMap.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.lanlarex.businessbase.base.ActivityDelegateProvider;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.utils.PreferenceUtils;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.businessbase.webview.WebActivityCallback;
import cn.lanlarex.businessbase.webview.WebResultHandler;
import cn.lanlarex.businessbase.webview.beans.AppletMsgVo;
import cn.lanlarex.businessbase.webview.beans.InputTextContentJsVo;
import cn.lanlarex.businessbase.webview.beans.JsInterfaceVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.callback.JsCallback;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.sdk.auth.AuthResultHandler;
import cn.lanlarex.www.sdk.share.SdkManager;
import cn.lanlarex.www.ui.activitys.withdraw.WithdrawActivity;
import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.qrcode.ScanActivity;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.businessbase.widget.PromptDialog;
import cn.lanlarex.www.utils.Base64BitmapEncoder;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.NetworkInfoUtils;
import cn.lanlarex.www.utils.StatusBarLightMode;
import cn.lanlarex.www.utils.ThreadManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.feed.model.CompanyVo;
import com.google.gson.Gson;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.galnenia.urworkzkingutils.entity.ShareVIewMsgVo;
import com.galnenia.urworkzkingutils.entity.ShopSpuidModel;
import com.galnenia.urworkzkingutils.entity.WebActionModel;
import com.galnenia.urworkzkingutils.interfaces.HttpShareImgCallBackListener;
import com.galnenia.urworkzkingutils.utils.ImageUtils;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.utils.WXZutil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS 交互接口
 */
public class WebJsInterface extends WebResultHandler implements PayCallback, Serializable {
    /**
     * Both start at -1, meaning not yet recorded. webViewResize records the WebView's current
     * height into one of them the first time each direction is requested, and later requests
     * switch between the two recorded values.
     */
    private int minHeight = -1;
    private int maxHeight = -1;

    /**
     * The WebView serves two roles: its Context is cast to the host Activity and callback
     * interfaces, and loadUrl on it delivers every reply to the page.
     */
    private WebView view;
    private final Gson gson;
    /**
     * The one request still waiting for a reply. resultJs reads its completion and then sets it to
     * null, so each stored request is answered at most once.
     */
    private JsInterfaceVo jsInterfaceVo;

    /**
     * Only inputTextContent and changeImage write here. result() answers them by key, so a later
     * bridge call that overwrites jsInterfaceVo does not lose their completion.
     */
    private HashMap<String, JsInterfaceVo> jsInterfaceVoMap = new HashMap<>();//按方法名存储回调对象

    /**
     * This constructor leaves callBack and oldUrl unset and does not register with SdkManager.
     * Only the three-argument constructor does those things.
     */
    public WebJsInterface(WebView view) {
        this.view = view;
        this.gson = GsonUtils.getGson();

    }

    /**
     * Receives normal and poster share strings from the Handler. setIsRefresh also uses it when
     * the host Activity is not a WebActivityCallback.
     */
    private JsCallback callBack;
    private String oldUrl;

    /**
     * These are the message codes for the Handler. CALL_BACK_NORMAL and CALL_BACK_POSTER are also
     * passed on to callBack.onShareMessage, and they are the type values that setCurrentUrl
     * switches on.
     */
    private static final int RESULT_BOOLEAN = 1;
    private static final int RESULT_OBJECT = 2;
    private static final int SHOW_MESSAGE = 3;
    private static final int CALL_BACK_NORMAL = 4;
    private static final int CALL_BACK_POSTER = 5;
    /**
     * Key under which share data is saved. setCurrentUrl sets it, and share() reads it when saving
     * the raw share JSON.
     */
    private String currentUrl;


    /**
     * Built with the no-argument constructor, so handleMessage runs on the Looper of the thread
     * that created this object. Bridge methods run on a WebView background thread, so they post
     * messages here to get the toast and loadUrl work onto that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CALL_BACK_NORMAL:
                    //普通分享
                    callBack.onShareMessage(CALL_BACK_NORMAL, (String) msg.obj);
                    break;
                case CALL_BACK_POSTER:
                    //带有海报分享
                    callBack.onShareMessage(CALL_BACK_POSTER, (String) msg.obj);
                    break;
                case RESULT_BOOLEAN:
                    // There is no pending request, for example when a second resultBoolean arrives
                    // after the first one has already answered and cleared the slot. The boolean
                    // is then dropped.
                    if (jsInterfaceVo == null)
                        break;
                    JSONObject json = new JSONObject();
                    try {
                        resultBoolean(json, (boolean) msg.obj);
                        resultJs(json);
                        jsInterfaceVo = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case RESULT_OBJECT:
                    resultJs((JSONObject) msg.obj);
                    break;
                case SHOW_MESSAGE:
                    ToastUtil.show(view.getContext(), (String) msg.obj);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Set only by sharePic2WeChat. This lets the SDK listener reply only for shares started
     * through the bridge, and clearing it stops a repeated success from replying twice.
     */
    private boolean isShareStart = false;
    /**
     * Only onSuccess acts. Share errors and cancels send no reply, so the stored request stays
     * pending until a later call replaces it.
     */
    private AuthResultHandler.ShareRequestListener mIRequestListener = new AuthResultHandler.ShareRequestListener() {
        @Override
        public void onSuccess() {
            // 分享成功
            if (!isShareStart) {
                return;
            }
            isShareStart = false;
            resultBoolean(true);
        }

        @Override
        public void onError() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Registering mIRequestListener with SdkManager is what lets a share success reach this
     * instance and resolve the page's pending completion.
     */
    public WebJsInterface(WebView view, String oldUrl, JsCallback callBack) {
        this.view = view;
        this.oldUrl = oldUrl;
        this.callBack = callBack;
        this.gson = GsonUtils.getGson();
        SdkManager.getInstance().register(null, view.getContext(), mIRequestListener);

    }

    /**
     * 调用手机通讯录
     * 拿到name phone
     *
     * @param str
     */
    @JavascriptInterface
    public void choosePhoneContact(String str) {
        // No reply is sent here. The request waits for a later result() call, whose 1035 branch
        // reads a contact Uri. If the permission is denied, nothing is sent.
        this.jsInterfaceVo = gson.fromJson(str, JsInterfaceVo.class);
        PermissionHelper.getInstance().requestPermissions((Activity) view.getContext(), new String[]{"android.permission.READ_CONTACTS"},
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                        // Only one permission is requested, so grantResults[0] is its only result.
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            UrlRouter.getInstance().openLanlarex((Activity) view.getContext(), "choosePhoneContact");
                        }
                    }
                });

    }


    /**
     * Implemented by a host Activity that wants the parsed share data. In share() it is checked
     * before WebActivityCallback, so it takes priority.
     */
    public interface ShareListener {
        void share(ShareJsInterfaceVo shareJsInterfaceVo);
    }

    //分      享
    @JavascriptInterface
    public void share(final String str) {
        // share() returns early unless the host is a WebActivityCallback. This means the
        // ShareListener branch below runs only when the host implements both interfaces.
        if (!isWebContext(view.getContext()))
            return;
        // Runs on the main thread because it calls into the host Activity. The raw JSON is saved
        // under currentUrl before parsing, so it is stored even if parsing yields null.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {

                //保存分享的数据
                SpHandleZutil.saveShareMsg(view.getContext(), currentUrl, str);
                ShareJsInterfaceVo vo = gson.fromJson(str, ShareJsInterfaceVo.class);
                // Gson returns null for null or empty input. In that case nothing more happens and
                // no reply is sent.
                if (vo == null)
                    return;
                WebJsInterface.this.jsInterfaceVo = vo;
                if (view.getContext() instanceof ShareListener) {
                    ((ShareListener) view.getContext()).share(vo);
                } else if (view.getContext() instanceof WebActivityCallback) {
                    ((WebActivityCallback) view.getContext()).setShareInfo(vo.getTitle(), vo.getDesc(), vo.getUrl(), vo.getImgUrl());
                }
            }
        });
    }

    /**
     * 支      付
     *
     * @param str
     */
    @JavascriptInterface
    public void payment(String str) {
        // getPayWay is converted with Integer.valueOf, so a value that is not a number throws here
        // before PayHelper is created. The answer comes later through paySuccess or payFailure.
        PaymentJsInterfaceVo vo = gson.fromJson(str, PaymentJsInterfaceVo.class);
        this.jsInterfaceVo = vo;
        PayHelper payHelper = new PayHelper((Activity) view.getContext());
        payHelper.pay(Integer.valueOf(vo.getPayWay()), vo.getPaymentInfo());
        payHelper.setPayCallback(this);

    }

    /**
     * 路由跳转
     *
     * @param str
     */
    @JavascriptInterface
    public void navigateTo(String str) {

        // The login checks compare the raw JSON text exactly. Any extra field, spacing or
        // different key order skips them. For a login URL, the method returns without a reply if
        // checkLogin() is true or the stored isLoginShow flag is set. Otherwise it opens the URL
        // with code 7 and replies true at once, without waiting for the opened screen.
        LogUtils.e("navigateTo_parameter++++++++++" + str);
        ActivityDelegateProvider.ActivityDelegate activityDelegate = ActivityDelegateProvider.getInstance().create((Activity) view.getContext());
        if (str.equals("{\"url\":\"urwork://login\"}") || str.equals("{\"url\":\"urwork://loginRefresh\"}")) {
            if (activityDelegate.checkLogin()) {
                return;
            }
        }
        if (str.equals("{\"url\":\"urwork://login\"}") || str.equals("{\"url\":\"urwork://loginRefresh\"}")) {
            boolean bolean = SpHandleZutil.getBoolean(view.getContext(), SpHandleZutil.isLoginShow);
            if (bolean) {
                return;
            }
        }
        NavigateJsInterfaceVo vo = gson.fromJson(str, NavigateJsInterfaceVo.class);
        this.jsInterfaceVo = vo;

        UrlRouter.getInstance().openUri((Activity) view.getContext(), vo.getUrl(), 7);

        resultBoolean(true);
    }

    /**
     * 路由跳转 -- 附加 navigationType=replace 参数打开页面
     *
     * @param str
     */
    @JavascriptInterface
    public void redirectTo(String str) {

        LogUtils.e("redirectTo++++++++++" + str);
        NavigateJsInterfaceVo vo = gson.fromJson(str, NavigateJsInterfaceVo.class);
        this.jsInterfaceVo = vo;
        Activity activity = (Activity) view.getContext();
        String from = vo.getUrl();
        String to;
        if (from != null && from.contains("?")) {
            to = (String) TextUtils.concat(from, "&navigationType=replace");
        } else {
            to = (String) TextUtils.concat(from, "?navigationType=replace");
        }
        UrlRouter.getInstance().openUri(activity, to, 7);
        resultBoolean(true);
    }

    /**
     * H5页面调用native刷新页面
     *
     * @param str
     */
    @JavascriptInterface
    public void reload(String str) {
        // The host Context must be a WebActivity for this cast to hold. The reload is posted to
        // the main thread because WebView calls belong there. The reply true is sent whether or
        // not the reload was scheduled.
        LogUtils.e("reload++++++++++" + str);
        WebActivity activity = (WebActivity) view.getContext();
        if (activity != null && activity.getWebFragment() != null && activity.getWebFragment().getWebView() != null) {
            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    activity.getWebFragment().getWebView().reload();
                }
            });
        }
        resultBoolean(true);
    }

    /**
     * web页面调用结束
     *
     * @param str
     */
    @JavascriptInterface
    public void navigateBack(String str) {
        ((Activity) view.getContext()).finish();
        // str is not parsed here, so this reply resolves whatever completion is still pending from
        // an earlier call, if there is one.
        resultBoolean(true);
    }

    /**
     * 显示消息提示框
     *
     * @param str
     */
    @JavascriptInterface
    public void showMessage(String str) {
        // The toast goes through the Handler because bridge methods run off the UI thread. The
        // text is taken from the parsed message object.
        MessageJsInterfaceVo vo = gson.fromJson(str, MessageJsInterfaceVo.class);
        this.jsInterfaceVo = vo;
        Message message = new Message();
        message.what = SHOW_MESSAGE;
        message.obj = vo.getMessage();
        handler.sendMessage(message);
        resultBoolean(true);
    }

    /**
     * 显示 loading 提示框（需主动调用 hide）
     *
     * @param str
     */
    @JavascriptInterface
    public void showLoading(String str) {
        // The dialog stays up until hideLoading is called. The reply true is sent as soon as show
        // has been called.
        MessageJsInterfaceVo vo = gson.fromJson(str, MessageJsInterfaceVo.class);
        this.jsInterfaceVo = vo;
        //显示dialog
        DialogManager.show((Activity) view.getContext());
        resultBoolean(true);
    }

    /**
     * 隐藏 loading 提示框
     *
     * @param str
     */
    @JavascriptInterface
    public void hideLoading(String str) {
        MessageJsInterfaceVo vo = gson.fromJson(str, MessageJsInterfaceVo.class);
        this.jsInterfaceVo = vo;
        //取消dialog
        DialogManager.dismissDialog((Activity) view.getContext());
        resultBoolean(true);
    }

    /**
     * 显示隐藏 NavigationBar
     *
     * @param str
     */
    @JavascriptInterface
    public void showNavigationBar(final String str) {
        // All parsing and UI work happen inside the posted Runnable on the main thread. Bar
        // visibility changes only for WebActivityCallback hosts. The status-bar handling runs
        // separately for BaseActivity hosts and for other Activity hosts.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                NavigationBarJsVo vo = gson.fromJson(str, NavigationBarJsVo.class);
                WebJsInterface.this.jsInterfaceVo = vo;
                if (isWebContext(view.getContext())) {
                    WebActivityCallback callback = (WebActivityCallback) view.getContext();
                    if (vo != null && callback != null) {
                        callback.setNavigationBarVisible(vo.isShow());
                    }
                }
                //不显示状态栏占位时使用透明状态栏,否则恢复默认的系统栏显示
                if (view.getContext() instanceof BaseActivity) {
                    // When isShowStatusBarView is false, the status bar is made transparent.
                    // Otherwise the decor view's system UI visibility is set to View.VISIBLE,
                    // which is 0 and clears every system UI flag.
                    if (!vo.isShowStatusBarView()) {
                        ((BaseActivity) view.getContext()).setStatusBar(false, view.getContext().getResources().getColor(R.color.transparent));
                    } else {
                        ((BaseActivity) view.getContext()).getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
                    }
                } else if (view.getContext() instanceof Activity) {
                    ((Activity) view.getContext()).getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
                }
                resultBoolean(true);
            }
        });
    }


    /**
     * 显示隐藏 ShareButton
     *
     * @param str
     */
    @JavascriptInterface
    public void showShareButton(String str) {
        // Toggles the host's share button through WebActivityCallback. Hosts of any other type get
        // only the reply true.
        NavigationBarJsVo vo = gson.fromJson(str, NavigationBarJsVo.class);
        this.jsInterfaceVo = vo;
        if (isWebContext(view.getContext())) {
            WebActivityCallback callback = (WebActivityCallback) view.getContext();
            if (vo != null && callback != null) {
                callback.setShareButtonVisible(vo.isShow());
            }
        }
        resultBoolean(true);
    }

    /**
     * Guards every cast of the host Context to WebActivityCallback.
     */
    boolean isWebContext(Context context) {
        return context instanceof WebActivityCallback;
    }

    /**
     * 动态键盘输入，结果通过 inputTextContent 对应的回调返回
     *
     * @param str
     */
    @JavascriptInterface
    public void inputTextContent(String str) {
        // The request is stored both in the single slot and under its own key. result() with code
        // 1037 answers through the keyed entry, so no reply is sent here.
        InputTextContentJsVo vo = gson.fromJson(str, InputTextContentJsVo.class);
        this.jsInterfaceVo = vo;
        jsInterfaceVoMap.put("inputTextContent", vo);
        if (isWebContext(view.getContext())) {
            WebActivityCallback callback = (WebActivityCallback) view.getContext();
            if (vo != null && callback != null) {
                callback.showInputText(vo);
            }
        }
    }


    /**
     * 更换图片的回调
     */
    public interface ImageChangeListener extends WebActivityCallback {
        void onChangeImage(ChangeImageJsVo changeImageJsVo);
    }

    @JavascriptInterface
    public void changeImage(String str) {
        // Like inputTextContent, this is keyed in the map. The reply comes from result() code 1040
        // as a base64 image, and nothing is sent here.
        ChangeImageJsVo vo = gson.fromJson(str, ChangeImageJsVo.class);
        this.jsInterfaceVo = vo;
        jsInterfaceVoMap.put("changeImage", vo);
        if (view.getContext() instanceof ImageChangeListener) {
            ((ImageChangeListener) view.getContext()).onChangeImage(vo);
        }
    }

    /**
     * h5 回传  app 是否需要刷新
     *
     * @param str
     */
    @JavascriptInterface
    public void setIsRefresh(String str) {
        // The refresh flag goes to the host when it is a WebActivityCallback, otherwise to
        // callBack. Either way the page gets true.
        IsRefreshJsVo vo = gson.fromJson(str, IsRefreshJsVo.class);
        this.jsInterfaceVo = vo;
        if (isWebContext(view.getContext())) {
            WebActivityCallback callback = (WebActivityCallback) view.getContext();
            if (vo != null && callback != null) {
                callback.setRefresh(vo.isRefresh());
            }
        } else {
            callBack.setRefresh(vo.isRefresh());
        }
        resultBoolean(true);
    }


    /**
     * 获取局域网ip地址
     */
    @JavascriptInterface
    public void networkInfo(String str) {
        // Replies with {"data":{"localIP":...}} through a RESULT_OBJECT message. If the JSON
        // cannot be built, no message is sent.
        Log.e("获取的web端的参数信息", str);

        try {
            this.jsInterfaceVo = gson.fromJson(str, JsInterfaceVo.class);
            JSONObject dataJson = new JSONObject();
            dataJson.put("localIP", NetworkInfoUtils.getLocalIpAddress());
            JSONObject json = new JSONObject();
            json.put("data", dataJson);
            Message message = new Message();
            message.what = RESULT_OBJECT;
            message.obj = json;
            handler.sendMessage(message);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * web  选择公司
     *
     * @param str
     */
    @JavascriptInterface
    public void selectCompany(final String str) {
        // Passes 1050, the code that result() matches to reply with the chosen company's id and
        // name.
        LogUtils.e("selectCompany++++++++++" + str);

        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                jsInterfaceVo = gson.fromJson(str, JsInterfaceVo.class);
                UrlRouter.getInstance().openLanlarex(view.getContext(), "OrderCompany", null, 1050);
            }
        });

    }

    /**
     * web  选择 UShow 类型
     *
     * @param str
     */
    @JavascriptInterface
    public void asUShow(final String str) {
        // Passes 1051, which result() answers with {"data":{"isUShowType":n}}. n is 1 when the
        // extra is absent.
        LogUtils.e("asUShow++++++++++" + str);

        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                jsInterfaceVo = gson.fromJson(str, JsInterfaceVo.class);
                UrlRouter.getInstance().openLanlarex(view.getContext(), "UShow", null, 1051);
            }
        });
    }


    /**
     * 调整大小
     *
     * @param str
     */
    @JavascriptInterface
    public void webViewResize(final String str) {
        // The requested height value is never applied. A height of 0 records the current height as
        // minHeight the first time and switches to maxHeight once it is known. Any other height
        // records maxHeight the first time and switches to minHeight. For example, at 400px a
        // first call with 200 only records maxHeight=400. The WebView's parent must be a
        // FrameLayout for the LayoutParams cast.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                WebViewResizeJsInterface wvrji = gson.fromJson(str, WebViewResizeJsInterface.class);
                jsInterfaceVo = wvrji;
                if (wvrji.getHeight() == 0) {
                    if (minHeight == -1)
                        minHeight = view.getHeight();
                    if (maxHeight != -1) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                        lp.height = maxHeight;
                        view.setLayoutParams(lp);
                    }
                } else {
                    if (maxHeight == -1)
                        maxHeight = view.getHeight();
                    if (minHeight != -1) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                        lp.height = minHeight;
                        view.setLayoutParams(lp);
                    }
                }
                resultBoolean(true);
            }
        });
    }

    /**
     * 跳转到订单列表页
     */
    @JavascriptInterface
    public void toOrderList(String str) {
        OrderListJsInterfaceVo vo = gson.fromJson(str, OrderListJsInterfaceVo.class);
        this.jsInterfaceVo = vo;
        StringBuilder sb = new StringBuilder().append("lanlarex://").append("orderList").append("?toMain=").append(vo.getToMain())
                .append("&toChild=").append(vo.getToChild()).append("&closeType=").append(vo.getCloseType());
        UrlRouter.getInstance().openUri((Activity) view.getContext(), sb.toString(), 7);
        resultBoolean(true);
    }

    /**
     * 跳转到商品详情
     */
    @JavascriptInterface
    public void productDetail(String str) {
        // A missing spuId throws JSONException, so no screen opens, yet true is still sent. isNull
        // is also true for absent keys: {"spuId":12} sends skuId and shareUrl as "" strings, while
        // a present skuId is sent as a Serializable Integer. str is never stored, so the reply
        // goes to an earlier pending request.
        try {
            JSONObject object = new JSONObject(str);
            Context context = view.getContext();
            Intent intent = new Intent(context, ShopDetailActivity.class);
            intent.putExtra("spuId", object.getInt("spuId"));
            intent.putExtra("skuId", object.isNull("skuId") ? "" : (Serializable) Integer.valueOf(object.getInt("skuId")));
            intent.putExtra("shareUrl", object.isNull("url") ? "" : object.getString("url"));
            context.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        resultBoolean(true);

    }

    /**
     * 普通分享数据，交给回调保存
     */
    @JavascriptInterface
    public void setShareMsg(String str) {
        // Passes the raw string to callBack.onShareMessage on the Handler thread, tagged
        // CALL_BACK_NORMAL. No reply is sent to the page.
        Message message = new Message();
        message.what = CALL_BACK_NORMAL;
        message.obj = str;
        handler.sendMessage(message);
    }

    /**
     * 唤起 sku 弹窗
     */
    @JavascriptInterface
    public void wakeSkuPop(String str) {
        // Reads the stored pop type and posts it with spuId on EventBus. spuId stays 0 if the JSON
        // fails to parse. The cast requires spuId to be a JSON integer within int range. No reply
        // is sent.
        int skuPopType = SpHandleZutil.getInt(view.getContext(), SpHandleZutil.htmlAwakeSkuPopType);
        int spuId = 0;
        try {
            JSONObject object = new JSONObject(str);
            spuId = (int) object.get("spuId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new ShopSpuidModel(spuId, skuPopType));
    }

    /**
     * 跳转到购物车
     */
    @JavascriptInterface
    public void toCart(String str) {
        // toCart, qrcode and withdraw only start a screen. They neither store a request nor reply.
        Intent intent = new Intent(view.getContext(), ShoppingCartActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * 扫码
     */
    @JavascriptInterface
    public void qrcode(String str) {
        Intent intent = new Intent(view.getContext(), ScanActivity.class);
        intent.putExtra("type", 2);
        view.getContext().startActivity(intent);
    }

    /**
     * 佣金提现
     */
    @JavascriptInterface
    public void withdraw(String str) {
        Intent intent = new Intent(view.getContext(), WithdrawActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * 海报分享数据，交给回调保存
     */
    @JavascriptInterface
    public void setDrawShareMsg(String str) {
        // Same path as setShareMsg, but tagged CALL_BACK_POSTER.
        Message message = new Message();
        message.what = CALL_BACK_POSTER;
        message.obj = str;
        handler.sendMessage(message);
    }

    //  分享图片至微信
    @JavascriptInterface
    public void sharePic2WeChat(String str) {
        // If imgUrl or type is missing, the JSONException leaves imgUrl null and type 0, which
        // selects the bundled default image. A failed download replies false. A successful share
        // replies true through mIRequestListener because isShareStart is set. WXZutil.shareToWX
        // runs on the download thread.
        jsInterfaceVo = gson.fromJson(str, JsInterfaceVo.class);
        isShareStart = true;
        String imgUrl = null;
        int type = 0;
        try {
            JSONObject object = new JSONObject(str);
            imgUrl = (String) object.get("imgUrl");
            type = (int) object.get("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        downShareImage(imgUrl, type, new HttpShareImgCallBackListener() {
            @Override
            public void onFinish(Bitmap bitmap, int type) {
                WXZutil.shareToWX(view.getContext(), bitmap, type);
            }

            @Override
            public void onError(Exception e) {
                resultBoolean(false);
            }
        });
    }

    /**
     * Loads the bitmap on a new thread and calls the listener on that same thread. An empty or
     * null URL uses a bundled drawable. Otherwise it does an HTTP GET, and the stream and
     * connection are closed in finally. decodeStream can return null for data it cannot decode,
     * and that null still reaches onFinish. MalformedURLException is an IOException, so a bad URL
     * reaches onError.
     */
    public void downShareImage(final String imgUrl, final int type, final HttpShareImgCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap;
                    if (TextUtils.isEmpty(imgUrl)) {
                        //当imgUrl为空时使用默认图片
                        bitmap = BitmapFactory.decodeResource(view.getContext().getResources(), R.drawable.image_event_default_square);
                    } else {
                        URL url = new URL(imgUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        try {
                            connection.setDoInput(true);
                            connection.connect();
                            InputStream is = connection.getInputStream();
                            try {
                                bitmap = BitmapFactory.decodeStream(is);
                            } finally {
                                is.close();
                            }
                        } finally {
                            connection.disconnect();
                        }
                    }
                    if (listener != null) {
                        listener.onFinish(bitmap, type);
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @JavascriptInterface
    public void savePic2Gallery(final String str) {

        // Only after the storage permission is granted is the image downloaded and written twice,
        // once as an app file and once into the system gallery. The reply reflects only the
        // gallery write. A denied permission sends no reply.
        jsInterfaceVo = gson.fromJson(str, JsInterfaceVo.class);
        AndPermission.with(view.getContext())
                .runtime()
                .permission(PermissionConstants.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {
                        String imgUrl = null;
                        try {
                            JSONObject object = new JSONObject(str);
                            imgUrl = (String) object.get("imgUrl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //保存图片到本地
                        downShareImage(imgUrl, 0, new HttpShareImgCallBackListener() {
                            @Override
                            public void onFinish(Bitmap bitmap, int type) {
                                ImageUtils.saveImage(view.getContext(), bitmap, "shareImageIII.png");
                                //保存图片到系统图库
                                boolean isSuccess = ImageUtils.saveImageToGallery(view.getContext(), bitmap, "shareImageIII.png");
                                resultBoolean(isSuccess);
                            }

                            @Override
                            public void onError(Exception e) {
                                resultBoolean(false);
                            }
                        });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> list) {
                    }
                })
                .start();
    }

    @JavascriptInterface
    public void updateApp(String str) {
        // Tells other components through EventBus. No reply is sent.
        EventBus.getDefault().post(new WebActionModel(4));
    }

    @JavascriptInterface
    public void serverStatus(String str) {
        // Replies {"data":status}, using AppConstants.DEFAULT_SERVER_STATUS when nothing is
        // stored. str is never parsed, so the answer resolves an earlier pending request, or is
        // dropped by resultJs if there is none.
        String localIp = PreferenceUtils.getString(view.getContext(), PreferenceUtils.SERVER_STATUS);
        try {
            JSONObject json = new JSONObject();
            json.put("data", TextUtils.isEmpty(localIp) ? AppConstants.DEFAULT_SERVER_STATUS : localIp);
            Message message = new Message();
            message.what = RESULT_OBJECT;
            message.obj = json;
            handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //跳转到小程序
    @JavascriptInterface
    public void miniprogram(String str) {
        // Opens the mini program with the parsed id and path. No reply is sent.
        AppletMsgVo vo = gson.fromJson(str, AppletMsgVo.class);
        WXZutil.toOpenApplets(view.getContext(), vo.getId(), vo.getPath());
    }

    /**
     * Every boolean reply passes through here, so its loadUrl runs on the Handler's thread rather
     * than the calling thread. This is true even for callers already on the main thread or on a
     * download thread.
     */
    public void resultBoolean(boolean success) {
        Message msg = handler.obtainMessage();
        msg.what = RESULT_BOOLEAN;
        msg.obj = success;
        handler.sendMessage(msg);
    }

    @Override
    public void result(int requestCode, int resultCode, final Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return;
        JSONObject json = new JSONObject();
        try {

            switch (requestCode) {
                case 1035:
                    choosePhoneContact(data, json);
                    resultJs(json);
                    break;
                case 1036:
                    resultBoolean(json, true);
                    resultJs(json);
                    break;
                case 1040:
                    String imagePath = data.getStringExtra("imagePath");
                    parseImageChange(imagePath, json);
                    resultJs(json, "changeImage");
                    break;
                case 1037:
                    String inputTextContent = data.getStringExtra("inputTextContent");
                    parseInputTextContent(inputTextContent, json);
                    resultJs(json, "inputTextContent");
                    break;
                case 1050:
                    // 选择公司
                    CompanyVo companyVo = data.getParcelableExtra("CompanyVo");
                    parseCompanyInfo(data.getParcelableExtra("CompanyVo"), json);
                    resultJs(json);
                    break;
                case 1051:
                    // UShow类型
                    int isUShowType = data.getIntExtra("isUShowType", 1);
                    parseUShowType(isUShowType, json);
                    resultJs(json);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"data":{"id":...,"name":...}} from the chosen company.
     */
    private void parseCompanyInfo(CompanyVo companyVo, JSONObject json) {

        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("id", companyVo.getId());
            dataJson.put("name", companyVo.getName());

            json.put("data", dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseUShowType(int isUShowType, JSONObject json) {

        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("isUShowType", isUShowType);
            json.put("data", dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the file at imagePath, base64-encodes it and strips newlines so the value is a
     * single line. It is then prefixed as a data URL under data.imageStr.
     */
    private void parseImageChange(String imagePath, JSONObject json) {
        try {
            Bitmap bmp = BitmapFactory.decodeFile(imagePath);

            JSONObject dataJson = new JSONObject();
            String imageStr = Base64BitmapEncoder.encodeToBase64(bmp);
            dataJson.put("imageStr", "data:image/jpeg;base64," + imageStr.replace("\n", ""));
            json.put("data", dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The typed text is placed directly as a string in {"data":"..."}.
     */
    private void parseInputTextContent(String inputTextContent, JSONObject json) {
        try {
            json.put("data", inputTextContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The completion is inserted as raw script source and the JSON as an escaped single-quoted
     * literal. For a completion "function(r){...}" and {"data":true}, the URL is javascript:
     * (function(r){...})(JSON.parse('{"data":true}')). Clearing the slot makes the reply one-shot.
     */
    private void resultJs(JSONObject json) {
        if (jsInterfaceVo == null)
            return;
        view.loadUrl(String.format("javascript: (%s)(JSON.parse('%s'))", jsInterfaceVo.getCompletion(), escapeJsString(json.toString())));
        jsInterfaceVo = null;
    }

    /**
     * Removes only the keyed entry. jsInterfaceVo is left untouched.
     */
    private void resultJs(JSONObject json, String key) {
        JsInterfaceVo vo = jsInterfaceVoMap.get(key);
        if (vo == null)
            return;
        view.loadUrl(String.format("javascript: (%s)(JSON.parse('%s'))", vo.getCompletion(), escapeJsString(json.toString())));
        jsInterfaceVoMap.remove(key);
    }

    /**
     * 转义为单引号 JS 字符串内容，供 javascript: URL 使用
     */
    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '%':
                    sb.append("\\u0025");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(c);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Fills the reply object in place as {"data":success} without sending it.
     */
    private void resultBoolean(JSONObject json, boolean success) throws JSONException {
        json.put("data", success);
    }


    /**
     * Looks up the picked contact's _ID, then reads every phone row for that ID. Each row
     * overwrites the previous one, so the last row wins. "+86 138-0000-0000" becomes "
     * 138-0000-0000" and then "13800000000". If nothing is found, the settings dialog is shown,
     * and putting a null value removes the key, so data is {}.
     */
    private void choosePhoneContact(Intent data, JSONObject json) throws JSONException {
        ContentResolver reContentResolverol = view.getContext().getContentResolver();
        Uri contactData = data.getData();
        ContentResolver contentResolver = view.getContext().getContentResolver();
        String name = null;
        Cursor cursor = contentResolver.query(contactData, null, null, null, null);
        String phoneNumber;

        if (cursor.moveToFirst()) {
            String contactsId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactsId}, null);
            String number = null;
            String displayName = null;
            while (phone.moveToNext()) {
                number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                displayName = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                if (!TextUtils.isEmpty(number)) {
                    number = regex(number.replace("+86", "").replace("+", ""));
                }
            }
            phone.close();
            phoneNumber = number;
            name = displayName;
        } else {
            showContactDialog();
            phoneNumber = null;
        }
        cursor.close();

        JSONObject dataJson = new JSONObject();
        dataJson.put("name", name);
        dataJson.put("phone", phoneNumber);
        json.put("data", dataJson);
    }

    /**
     * The positive button closes the dialog and opens this app's system details settings page.
     */
    private void showContactDialog() {
        final PromptDialog dialog = new PromptDialog(view.getContext());
        dialog.setTitle(R.string.prompt);
        dialog.setContentText(R.string.add_contact_dialog_message);
        dialog.setPositiveText(R.string.setting);
        dialog.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.parse("package:" + view.getContext().getPackageName()));
                view.getContext().startActivity(i);
            }
        });
        dialog.show();
    }

    /**
     * 正则匹配电话，只保留数字
     */
    private String regex(String phoneNumber) {
        // For example, "(010) 8888-1" gives "01088881". A string with no digits gives "".
        StringBuilder stringBuilder = new StringBuilder();
        String regEx = "[0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(phoneNumber);
        while (m.find()) {
            stringBuilder.append(m.group());
        }
        return stringBuilder.toString();
    }

    /**
     * Both payment outcomes answer the request stored by payment(), unless a later bridge call has
     * replaced it.
     */
    @Override
    public void paySuccess() {
        resultBoolean(true);
    }

    @Override
    public void payFailure() {
        resultBoolean(false);
    }

    /**
     * 修改状态
     *
     * @param str
     */
    @JavascriptInterface
    public void setStatusBarStyle(final String str) {
        // A style of 1 turns light status-bar mode on, and any other value turns it off. This
        // applies only to BaseActivity hosts, but every host receives the reply true.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                NavigationBarJsVo vo = gson.fromJson(str, NavigationBarJsVo.class);
                WebJsInterface.this.jsInterfaceVo = vo;
                if (view.getContext() instanceof BaseActivity) {
                    StatusBarLightMode.StatusBarLightMode((Activity) view.getContext(), vo.getStyle() == 1);
                }
                resultBoolean(true);
            }
        });
    }


    /**
     * 保存当前页面的分享数据
     * type   CALL_BACK_NORMAL 普通分享  CALL_BACK_POSTER 海报分享
     */
    public void setCurrentUrl(String currentUrl, int type, String str) {
        // Updates currentUrl for every type. Normal share data is saved as is. Poster data is
        // saved by posterType, where 1 uses saveSharePosterMsg and any other value uses
        // saveSharePosterMsgII, and WebActivityCallback hosts are then asked to show the poster
        // with 0. Types other than the two share codes only change currentUrl.
        this.currentUrl = currentUrl;
        switch (type) {
            case CALL_BACK_NORMAL:
                //保存分享的数据
                SpHandleZutil.saveShareMsg(view.getContext(), this.currentUrl, str);
                break;
            case CALL_BACK_POSTER:
                //保存海报分享数据
                ShareVIewMsgVo vo = gson.fromJson(str, ShareVIewMsgVo.class);
                if (vo.getPosterType() == 1) {
                    SpHandleZutil.saveSharePosterMsg(view.getContext(), this.currentUrl, str);
                } else {
                    SpHandleZutil.saveSharePosterMsgII(view.getContext(), this.currentUrl, str);
                }
                if (isWebContext(view.getContext())) {
                    WebActivityCallback callback = (WebActivityCallback) view.getContext();
                    if (callback != null) {
                        callback.showSharePoster(0);
                    }
                }
                break;
        }
    }
}
