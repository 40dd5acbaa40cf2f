/*
 * Hosts a WebFragment that shows the page named by the "url" extra and turns the page's bridge
 * requests into native UI: the header title and its visibility, the share button, a comment input
 * box, pull-to-refresh, image picking, sharing, a SKU cart popup and payment results. The fragment
 * and the view-changing bridge callbacks reach the activity through one Handler, whose switch
 * applies each request on the main thread; most branches accept two message codes. Sharing merges
 * title, description, link and thumbnail from the page, the bridge and stored share messages, then
 * opens MediaShareActivity. EventBus messages trigger reloads, closing, user refresh, update
 * checks and SKU popups. initContent, run from onCreate, must create webFragment before any
 * handler message, lifecycle callback or event touches it.
 */
package cn.lanlarex.www.ui.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.ActivityStack;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.webview.ImageInterface;
import cn.lanlarex.businessbase.webview.beans.InputTextContentJsVo;
import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.manager.api.ActivityManager2;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.manager.jsinterface.ChangeImageJsVo;
import cn.lanlarex.www.manager.jsinterface.ShareJsInterfaceVo;
import cn.lanlarex.www.manager.jsinterface.ShareMsgVo;
import cn.lanlarex.www.manager.jsinterface.WebJsInterface;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.ui.activitys.order.ActivitiesOrderConfirmActivity;
import cn.lanlarex.www.ui.activitys.order.TicketInfosVo;
import cn.lanlarex.www.ui.buy.DismissCallback;
import cn.lanlarex.www.ui.buy.ScalePopup;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.buy.models.ShoppingProductVo;
import cn.lanlarex.www.ui.feed.activity.FindAtUserListActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.model.SkuListVo;
import cn.lanlarex.www.ui.model.SkuVo;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.ui.widget.SKUPopWin;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.web.WebPayListener;

import com.brarevio.update.UpdateManager;
import com.brarevio.update.VersionInfo;
import com.google.gson.Gson;
import com.galnenia.urworkzkingutils.entity.ShareVIewMsgVo;
import com.galnenia.urworkzkingutils.entity.ShopSpuidModel;
import com.galnenia.urworkzkingutils.entity.WebActionModel;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity implements PayCallback, WebPayListener,
        WebJsInterface.ImageChangeListener, WebJsInterface.ShareListener,DismissCallback {

    /**
     * Created in initFragment; most methods here dereference it without a check, so they rely on
     * onCreate having finished.
     */
    public WebFragment webFragment;
    private String TAG = "WebActivity";
    public View shareButton;
    private RelativeLayout shopCartLayout;
    private TextView shopItemNumView;//大于99显示99+

    /**
     * The URL given to the fragment: the raw "url" extra for BrowseActivity, otherwise that extra
     * passed through appendSourceApp.
     */
    protected String pageUrl;
    /**
     * Kept unchanged from the intent and matched against paths ("/mall", "ugoods/index") to choose
     * page-specific behaviour; it is also the default shareUrl.
     */
    public String intentUrl;//传入进来的Url链接
    /**
     * From the "isShare" extra, default true; when false the share button stays hidden even if the
     * page asks to show it.
     */
    public boolean shareEnabled = true;
    private boolean headVisible = true;
    /**
     * From the "isPush" extra; finish() uses it to open MainActivity instead of leaving the app
     * with no screen.
     */
    private boolean isPush;
    private UpdateManager updater;
    
    public RelativeLayout contextLayout;
    private LinearLayout headCloseLayout;//关闭页面按钮

    private View headLayout;

    /**
     * Set in onRestart so that onResume tells the page it regained focus; false on the first
     * resume after onCreate.
     */
    private boolean needsFocus = false;//判断是否需要聚焦

    @BindView(R.id.web_input)
    AtOrReplyEditText mWebInput;
    @BindView(R.id.web_input_layout)
    RelativeLayout mWebInputLayout;
    @BindView(R.id.uw_no_data_text)
    TextView mUwNoDataText;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;

    /**
     * Built with the no-argument constructor during field initialisation, so it binds to the main
     * thread's looper and every branch below can touch views; the fragment and the bridge
     * callbacks post here instead of changing views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // 网页标题
                case 1:
                case 1025:
                    title = (String) msg.obj;
                    // Page titles are ignored on the feedback-create page, so the fixed header set
                    // in initViews stays.
                    if ((TextUtils.isEmpty(pageUrl))
                            || (!TextUtils.isEmpty(pageUrl) && !pageUrl.startsWith(UrlConfig.feedbackCreateUrl))) {
                        if (TextUtil.isNoindexOf(title, "Error") < 0) {
                            setHeadTitle(title);
                        }
                    }
                    break;

                // 页面加载结束
                case 2:
                case 1026: {
                    DialogManager.dismissDialog(WebActivity.this);
                    ProgressDialogNewUtil.dismiss(WebActivity.this);
                    // Load finished: closes both loading dialogs (one opened in initContent), ends
                    // any pull-to-refresh and stretches the WebView to fill its parent.
                    getWebFragment().getSwipeLayout().stopRefreshing();
                    ViewGroup.LayoutParams layoutParams = getWebFragment().getWebView().getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    getWebFragment().getWebView().setLayoutParams(layoutParams);
                    break;
                }

                case 3:
                case 1027:
                    imageUrls = (String[]) msg.obj;
                    break;

                case 5:
                case 1029:
                    shareDesc = (String) msg.obj;
                    break;

                // 分享按钮显示
                case 9:
                case 1033: {
                    boolean shareShow = (Boolean) msg.obj;
                    if (shareButton != null) {
                        // The button appears only when the page asks for it, the fragment has a
                        // non-empty imagejs and the intent allowed sharing.
                        if (shareShow
                                && !TextUtils.isEmpty(webFragment.imagejs) && shareEnabled) {
                            shareButton.setVisibility(View.VISIBLE);
                        } else {
                            shareButton.setVisibility(View.GONE);
                        }
                    }
                    break;
                }

                // 标题栏显示
                case 10:
                case 1034:
                    headVisible = (Boolean) msg.obj;
                    headLayout.setVisibility(headVisible ? View.VISIBLE : View.GONE);
                    break;

                // 显示输入框
                case 13:
                case 1037: {
                    InputTextContentJsVo contentJsVo = (InputTextContentJsVo) msg.obj;
                    // Prefills the page's text, then focuses the box and opens the keyboard before
                    // showing the layout, so typing can start at once.
                    mWebInput.setText(contentJsVo.getContent());
                    mWebInput.setFocusable(true);
                    mWebInput.setFocusableInTouchMode(true);
                    mWebInput.requestFocus();
                    KeyBoardUtils.openKeybord(mWebInput, mWebInput.getContext());
                    mWebInput.setHint(contentJsVo.getPlaceHolder());
                    mWebInputLayout.setVisibility(View.VISIBLE);
                    break;
                }

                // 下拉刷新开关
                case 14:
                case 1038: {
                    Boolean on = (Boolean) msg.obj;
                    // The swipe layout may not exist yet; the flag is then dropped and the current
                    // setting kept.
                    if (webFragment.getSwipeLayout() != null) {
                        webFragment.getSwipeLayout().stopRefreshing();
                        webFragment.getSwipeLayout().setRefreshEnabled(on);
                    }
                    break;
                }

                // 隐藏输入框
                case 15:
                case 1039:
                    // Also reached after sendInputText has read the text, so clearing it here
                    // loses nothing.
                    mWebInputLayout.setVisibility(View.GONE);
                    mWebInput.setText("");
                    KeyBoardUtils.closeKeybord(mWebInput, WebActivity.this);
                    break;

                // 获取到的图片路径回传给网页
                case 534: {
                    // Expects msg.obj to be the image path as a String and returns it to the page
                    // under the bridge code 1040, the same code that asked for the image.
                    String imagePath = (String) msg.obj;
                    Intent intent = new Intent();
                    intent.putExtra("imagePath", imagePath);
                    webFragment.getAndroidJsInterface().result(1040, Activity.RESULT_OK, intent);
                    break;
                }

                // 按网页要求的宽高比获取图片
                case 1040: {
                    ChangeImageJsVo changeImageJsVo = (ChangeImageJsVo) msg.obj;
                    // Integer math keeps the page's aspect ratio: a width of 1050 px with w=16 and
                    // h=9 gives 1050*9/16 = 590 px (truncated). getW() must not be zero.
                    int width = ScreenUtil.getScreenWidth() - DensityUtil.dip2px(WebActivity.this, 10);
                    int height = (width * changeImageJsVo.getH()) / changeImageJsVo.getW();
                    ActivityResultHelper.pickImage(WebActivity.this, 534, width, height);
                    break;
                }

                case 1111:
                    webFragment.getWebView().reload();
                    break;
            }
        }
    };
    /**
     * Fields below are the current share data; onShare, share and the page messages overwrite them
     * and shareContent reads them.
     */
    private String shareDesc;
    private String thumbnailImage = "";
    private String title;
    public String shareUrl;
    private String[] imageUrls;

    public WebFragment getWebFragment() {
        return webFragment;
    }

    private String shareType;
    public boolean cartPopShown = false;
    /**
     * Set when the user types "@": the start and end of that character in mWebInput, replaced
     * later by the chosen user name.
     */
    private int retryCount = 0;
    public HashMap<String, Object> jsParams = new HashMap<>();
    int atStartIndex;
    int atEndIndex;


    /**
     * Latest created instance; onDestroy clears it only if it still points here, so a newer
     * activity's reference survives.
     */
    public static WebActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);
        instance = this;
        // 在onCreate里面注册
        needsFocus = false;
        // Views must be bound before the listeners below use mWebInput.
        ButterKnife.bind(this);

        // Registered here and again in onStart if it was missing; isRegistered keeps it from
        // registering twice.
        EventBus.getDefault().register(this);
        headCloseLayout = (LinearLayout) findViewById(R.id.head_view_close);
        headLayout = findViewById(R.id.head_layout);
        String url = getIntent().getStringExtra("url");
        // The "url" extra is required; this line and initViews dereference it. A "hide=true"
        // anywhere in it hides the header from the start.
        headLayout.setVisibility(url.contains("hide=true") ? View.GONE : View.VISIBLE);
        mWebInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendInputText();
                    return true;
                }
                return false;
            }
        });

        mWebInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only a single inserted character counts, so pasting text that contains "@" does
                // not open the picker. Typing "@" at position 5 stores 5 and 6, and the result for
                // request 1031 replaces that one character with the user name.
                if (count == 1) {
                    if (TextUtils.equals(charSequence.subSequence(start, start + count), "@")) {
                        atStartIndex = start;
                        atEndIndex = start + count;
                        Intent intent = new Intent(WebActivity.this, FindAtUserListActivity.class);
                        startActivityForResult(intent, 1031);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        initContent();
    }

    /**
     * Reads the box, refuses empty or whitespace-only text with a toast, returns the text to the
     * page through both bridge interfaces, then hides and clears the box through the handler.
     */
    void sendInputText() {
        String inputContent = mWebInput.getText().toString();
        if (TextUtils.isEmpty(inputContent) || TextUtils.isEmpty(inputContent.trim())) {
            ToastUtil.show(this, R.string.dont_send_empty_message);
            return;
        }
        Intent intent = new Intent();
        // Bridge code 1037 is the same one the page used to open the box through showInputText.
        intent.putExtra("inputTextContent", mWebInput.getText().toString());
        if (webFragment != null) {
            webFragment.getAndroidJsInterface().result(1037, Activity.RESULT_OK, intent);
            webFragment.getOldJsInterface().inputContextResult();
        }
        handler.sendEmptyMessage(1039);
        return;
    }

    @Override
    public void initContent() {
        super.initContent();
        LogUtils.d(TAG, "enter");

        // BrowseActivity subclasses load the URL exactly as given; other pages get the
        // appendSourceApp form, while intentUrl always holds the raw value.
        if (getIntent() != null && getIntent().hasExtra("url")) {
            if (this instanceof BrowseActivity) {
                pageUrl = getIntent().getStringExtra("url");
                intentUrl = getIntent().getStringExtra("url");
                LogUtils.d(TAG+"12", pageUrl);
            } else {
                intentUrl = getIntent().getStringExtra("url");
                pageUrl = appendSourceApp(intentUrl);
                LogUtils.d(TAG+"13", pageUrl);
            }
        }

        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
            setHeadTitle(title);

        }
        // Default share link, replaced later if the page supplies one through onShare or share.
        shareUrl = intentUrl;
        shareEnabled = getIntent().getBooleanExtra("isShare", true);

        isPush = getIntent().getBooleanExtra("isPush", false);

        // initViews must run before initFragment because it reads pageUrl and intentUrl; the
        // loading dialog shown here closes on the handler's load-finished branch.
        initViews();
        ProgressDialogNewUtil.showLoading(WebActivity.this, "");
        initFragment();

        LogUtils.d("onCreateView()", "end");
    }

    @Override
    protected void onHeadBackClicked() {
        handleBack();
    }

    /**
     * Finds the header views, wires the share button and shows the cart icon only on URLs
     * containing "ugoods/index" (compared in lower case). intentUrl must not be null here.
     */
    public void initViews() {
        if (!TextUtils.isEmpty(pageUrl) && pageUrl.startsWith(UrlConfig.feedbackCreateUrl)) {
            setHeadTitleRes(R.string.personal_feedback);
        }
        shareButton = findViewById(R.id.title_share);
        shopItemNumView = (TextView) findViewById(R.id.shop_item_num);
        shopCartLayout = (RelativeLayout) findViewById(R.id.rl_shop_cart);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the image list the page already sent (handler codes 3/1027); otherwise asks
                // the fragment to collect images and a description first.
                if (imageUrls != null && imageUrls.length != 0) {
                    fetchTitleAndShare(imageUrls,shareDesc);
                } else {
                    webFragment.loadImageUrl(new ImageInterface() {
                        @Override
                        public void onShare(String[] imgs, String desc) {
                            fetchTitleAndShare(imgs,desc);
                        }
                    });
                }
            }
        });

        // No URL or the feedback page means no share button; otherwise the "isShare" extra
        // decides.
        if ((TextUtils.isEmpty(pageUrl)) ||
                ((!TextUtils.isEmpty(pageUrl)) && (pageUrl
                        .startsWith(UrlConfig.feedbackCreateUrl)))) {
            shareButton.setVisibility(View.GONE);
        } else {
            if (shareEnabled) {
                shareButton.setVisibility(View.VISIBLE);
            } else {
                shareButton.setVisibility(View.GONE);
            }
        }
        shopCartLayout.setVisibility(intentUrl.toLowerCase().contains("ugoods/index") ? View.VISIBLE : View.GONE);
        shopCartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebActivity.this, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Creates the WebFragment around the shared handler and hands it the intent extras as
     * arguments. Without "postData" the "url" extra is overwritten with pageUrl, so the fragment
     * loads the adjusted URL; "oldUrl" always carries the raw one.
     */
    public void initFragment() {

        contextLayout = (RelativeLayout) findViewById(R.id.context_layout);
        FragmentTransaction mgr = getSupportFragmentManager().beginTransaction();

        webFragment = new WebFragment(handler);
        if (!getIntent().hasExtra("postData")) {
            getIntent().putExtra("url", pageUrl);
        }
        getIntent().putExtra("oldUrl", intentUrl);
        webFragment.setArguments(getIntent().getExtras());

        mgr.add(R.id.context_layout, webFragment);

        mgr.commit();

    }


    /**
     * 购票订单
     */
    public void openTicketOrder(Map<String, String> parama) {

        requestData(ActivityManager2.
                        getInstance().confirmTickets(parama), TicketInfosVo.class,
                new ResponseCallback<TicketInfosVo>() {
                    @Override
                    public void onResponse(TicketInfosVo response) {

                        Intent intent = new Intent(WebActivity.this, ActivitiesOrderConfirmActivity.class);
                        intent.putExtra("ticketInfosVo", response);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void onBackPressed() {

        // Lets the fragment consume Back first; the activity closes only when there is no fragment
        // or WebView, or the fragment reports it handled nothing.
        if (webFragment == null || webFragment.getWebView() == null
                || !webFragment.onBackPressed()) {
            finish();
        }
    }

    /**
     * Header back button: same rule as onBackPressed, but BrowseActivity also reveals the close
     * button so the user can leave without stepping back through every page.
     */
    public void handleBack() {
        if (this instanceof BrowseActivity) {
            headCloseLayout.setVisibility(View.VISIBLE);
        }
        if (webFragment == null || webFragment.getWebView() == null
                || !webFragment.onBackPressed()) {
            finish();
        }
    }

    /**
     * Closes the activity at once, skipping the WebView history.
     */
    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to ActivityResultHelper first, with the handler, whatever the request
        // code; the branches below add this screen's own handling.
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data, this, handler);
        if (requestCode == 519 && resultCode == Activity.RESULT_OK) {
            if (webFragment == null || webFragment.getWebView() == null) {
                return;
            }
            webFragment.getWebView().reload();
        } else if (requestCode == 1031 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            String username = data.getStringExtra("user");
            if (!TextUtils.isEmpty(username)) {
                mWebInput.getEditableText().replace(atStartIndex, atEndIndex, username);
            }
        } else if (requestCode == 1036 && resultCode == 1041) {
            if (webFragment == null || webFragment.getWebView() == null) {
                return;
            } else {
                webFragment.getWebView().reload();
            }
        }
    }

    @Override
    public void finish() {
        // When the screen was opened from a push and is the last one on the stack, MainActivity is
        // started first with ToMain=2 so the app does not close; the slide animation is set after
        // super.finish().
        if (ActivityStack.getInstance().size() <= 1 && isPush) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("ToMain", 2);
            startActivity(intent);
            super.finish();
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        } else {
            super.finish();
        }


    }

    @Override
    public void onPaySuccess(String url, String payMsg) {

        // Builds the success link from companySuccessUrl plus the paymentType query value, adding
        // "&companyId=" and the id when a non-empty companyId is present; for example
        // paymentType=A&companyId=7 gives companySuccessUrl followed by "A&companyId=7". The page
        // is then closed.
        HashMap<String, String> urlParams = UrlRouter.getInstance().parseQuery(url);
        if (urlParams.containsKey("companyId")&&!TextUtils.isEmpty(urlParams.get("companyId"))) {
            UrlRouter.getInstance().openUri(this, String.valueOf(TextUtils.concat(UrlConfig.companySuccessUrl, urlParams.get("paymentType"), "&companyId=", urlParams.get("companyId"))), 0x05);
        } else {
            UrlRouter.getInstance().openUri(this, String.valueOf(TextUtils.concat(UrlConfig.companySuccessUrl, urlParams.get("paymentType"))), 0x05);
        }
        finish();
    }

    private void fetchTitleAndShare(final String[]imgs,final String desc){
        // evaluateJavascript exists only from API 19. Below that, sharing uses whatever title is
        // already stored. From API 19 on, the page's own title replaces any title set by onShare
        // or share, when it is not empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webFragment.getWebView().evaluateJavascript("(function getTitle() {\n" +
                    "            if (location.host == 'mp.weixin.qq.com') {\n" +
                    "                return msg_title\n" +
                    "            } else {\n" +
                    "                return document.title\n" +
                    "            }\n" +
                    "         })();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // evaluateJavascript hands back a JSON-encoded value, so a title arrives as
                    // "\"Title\"" and is unquoted by Gson, while a missing value arrives as
                    // "null", parses to null and leaves the stored title unchanged.
                    String pageTitle = new Gson().fromJson(value, String.class);
                    if (!TextUtils.isEmpty(pageTitle)) {
                        title = pageTitle;
                    }
                    shareContent(imgs, desc);
                }
            });
        } else {
            shareContent(imgs, desc);
        }
    }
    /**
     * Builds the MediaShareActivity intent from the stored share message or the current share
     * fields, adds poster data on mall pages, and starts it for result 1036.
     */
    public void shareContent(String[]imgs,String desc){
        Intent intent = new Intent(this, MediaShareActivity.class);

        // A share message stored for the current URL wins over everything the page supplied.
        // Without one, the first image becomes the thumbnail, or the previous thumbnail is kept
        // when imgs is null or empty, and shareUrl is shared.
        String msg = SpHandleZutil.getShareMsg(this, getCurrentUrl());

        String msg1 = SpHandleZutil.getSharePosterMsg(this,getCurrentUrl());
        String msg2 = SpHandleZutil.getSharePosterMsgII(this,getCurrentUrl());


        Gson g = new Gson();
        if (!TextUtils.isEmpty(msg)) {
            ShareMsgVo model = g.fromJson(msg, ShareMsgVo.class);
            intent.putExtra("thumbnailImage", model.getImgUrl());
            intent.putExtra("url", model.getUrl());
            intent.putExtra("title", model.getTitle());
            intent.putExtra("desc", model.getDesc());

        } else {
            if (imgs != null && imgs.length > 0) {
                thumbnailImage = imgs[0];
            }
            intent.putExtra("thumbnailImage", thumbnailImage);
            shareDesc = desc;
            intent.putExtra("url", shareUrl);

            intent.putExtra("title", title);
            intent.putExtra("desc", shareDesc);

        }
        // Poster data is added only on URLs containing "/mall/" that have a stored poster message:
        // shop pages ("/mall/shop/") use the second message with posterType 2, other mall pages
        // the first with posterType 1. Gson returns null for an empty string, so when only the
        // unused message is set, no poster extras are added.
        if(getCurrentUrl().contains("/mall/")){
            if(!TextUtils.isEmpty(msg1)||!TextUtils.isEmpty(msg2)){
                if(getCurrentUrl().contains("/mall/shop/")){
                    ShareVIewMsgVo posterViewMsgVo = g.fromJson(msg2, ShareVIewMsgVo.class);
                    if(posterViewMsgVo!=null){
                        intent.putExtra("type", "10150");
                        intent.putExtra("posterType",2);
                        intent.putExtra("posterImgUrl", posterViewMsgVo.getImgUrl());
                        intent.putExtra("posterHeadImgUrl", posterViewMsgVo.getHeadImgUrl());
                        intent.putExtra("posterTitle", posterViewMsgVo.getTitle());
                        intent.putExtra("posterDesc", posterViewMsgVo.getDesc());
                        intent.putExtra("posterPrice",posterViewMsgVo.getPrice());
                        intent.putExtra("posterOriginalPrice",posterViewMsgVo.getOriginalPrice());
                    }

                }else{
                    ShareVIewMsgVo posterViewMsgVo = g.fromJson(msg1, ShareVIewMsgVo.class);
                    if(posterViewMsgVo!=null){
                        intent.putExtra("type", "10150");
                        intent.putExtra("posterType",1);
                        intent.putExtra("posterImgUrl", posterViewMsgVo.getImgUrl());
                        intent.putExtra("posterHeadImgUrl", posterViewMsgVo.getHeadImgUrl());
                        intent.putExtra("posterTitle", posterViewMsgVo.getTitle());
                        intent.putExtra("posterDesc", posterViewMsgVo.getDesc());
                        intent.putExtra("posterPrice",posterViewMsgVo.getPrice());
                        intent.putExtra("posterOriginalPrice",posterViewMsgVo.getOriginalPrice());
                    }


                }

            }
        }
        // isSendAllowed is a hook subclasses can override; here it always passes true.
        intent.putExtra("isSend", isSendAllowed());

        // Set last so a type from the page's share call overrides the poster type "10150".
        // shareType is never cleared, so it also applies to later shares from the button.
        if (!TextUtils.isEmpty(shareType)) {
            intent.putExtra("type", shareType);
        }

        startActivityForResult(intent,1036);
        overridePendingTransition(R.anim.share_dlg_in_anim, R.anim
                .share_dlg_exit_anim);
    }
    @Override
    public void onShare(String title, String desc, String url,String img) {

        // Stores everything the page sent and passes null images, so shareContent keeps the
        // thumbnail set here instead of taking one from an image list.
        shareUrl = url;
        this.title = title;
        shareDesc = desc;
        thumbnailImage = img;
        fetchTitleAndShare(null, shareDesc);
    }

    @Override
    public void setHeadVisible(boolean show) {
        if (handler == null) return;
        Message message = handler.obtainMessage();
        message.what = 1034;
        message.obj = show;
        handler.sendMessage(message);
    }

    @Override
    public void setShareVisible(boolean show) {
        if (handler == null) return;
        Message message = handler.obtainMessage();
        message.what = 1033;
        message.obj = show;
        handler.sendMessage(message);
    }

    @Override
    public void showInputText(InputTextContentJsVo contentJsVo) {
        if (handler == null) return;
        Message message = handler.obtainMessage();
        message.what = 1037;
        message.obj = contentJsVo;
        handler.sendMessage(message);
    }

    @Override
    public void setSwipeEnabled(boolean enable) {
        if (handler == null) return;
        Message message = handler.obtainMessage();
        message.what = 1038;
        message.obj = enable;
        handler.sendMessage(message);
    }

    @Override
    public void onLoadFinished(int type) {
        if (handler == null) return;
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onChangeImage(ChangeImageJsVo imageJsVo) {
        if (handler == null) return;
        Message message = handler.obtainMessage();
        message.what = 1040;
        message.obj = imageJsVo;
        handler.sendMessage(message);
    }

    @Override
    public void share(ShareJsInterfaceVo jsInterfaceVo) {
        // Same as onShare, but also records the share type, which shareContent then writes as
        // "type".
        shareUrl = jsInterfaceVo.getUrl();
        title = jsInterfaceVo.getTitle();
        shareDesc = jsInterfaceVo.getDesc();
        thumbnailImage = jsInterfaceVo.getImgUrl();
        shareType = jsInterfaceVo.getType();
        fetchTitleAndShare(null, shareDesc);
    }

    /**
     * Shows the cart count, with 150 shown as "99+" and 0 or less hiding the badge, and sends the
     * same count to the page's setCartCount function.
     */
    private void refreshCartCount() {
        int count = CartManager.getInstance().getTotalCount("cart");
        shopItemNumView.setText(count > 99 ? "99+" : String.valueOf(count));
        shopItemNumView.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        webFragment.getWebView().loadUrl(new StringBuilder("javascript:setCartCount('").
                append(count).append("')").toString());
    }

    /**
     * 加载商品
     *
     * @param spuId
     */
    public void loadShopProduct(int spuId) {

        requestData(ShopManager.getInstance().getProductBySpuId(spuId), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ShoppingProductVo shoppingProductVo = GsonUtils.getGson().fromJson(jsonObject.optString("product"), ShoppingProductVo.class);
                    if (shoppingProductVo == null) return;
                    ArrayList<SkuVo> propertyList = shoppingProductVo.getSku();
                    final ArrayList<SkuListVo> skuList = shoppingProductVo.getSkuList();
                    // Keeps a second SKU popup from opening over the first one.
                    // onPopupDismissed clears the flag again.
                    if (!cartPopShown) {
                        View rootLayout = View.inflate(WebActivity.this, R.layout.fragment_umall, null);
                        final SKUPopWin skuPop = new SKUPopWin(WebActivity.this);
                        skuPop.setProduct(shoppingProductVo);
                        skuPop.setSkus(skuList, propertyList, 0);
                        skuPop.setBuyNow(false);
                        skuPop.setListener(new SKUPopWin.OnCartListener() {
                            @Override
                            public void onBuyNow() {

                            }

                            @Override
                            public void onAddToCart(SkuListVo vo, int count) {
                                // After an item is added, the page receives the new cart total so
                                // its own badge matches the native one.
                                webFragment.getWebView().loadUrl
                                        (new StringBuilder("javascript:setCartCount('").
                                                append(CartManager.getInstance().
                                                        getTotalCount("cart")).append("')").toString());
                            }
                        });
                        final ScalePopup scalePopup = new ScalePopup(WebActivity.this,
                                skuPop, R.id.uw_root_layout, rootLayout);
                        cartPopShown = true;
                        scalePopup.show();
                    }


                } catch (JSONException e) {
                    ToastUtil.show(WebActivity.this, e.getMessage());
                }
            }
        });

    }


    /**
     * Delegates to the fragment, so it requires initFragment to have run.
     */
    public String getCurrentUrl() {

        return webFragment.getCurrentUrl();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Covers a restart after the subscription was dropped; onCreate registers on the first
        // start.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // needsFocus stays true from here on, so every later resume, including after a simple
        // pause, calls appFocus().
        needsFocus = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always refreshes the cart count, which needs the WebView to exist already.
        if (needsFocus)
            webFragment.getWebView().loadUrl(new StringBuilder("javascript:").append("appFocus()").toString());
        refreshCartCount();
        // Records which mall page is showing (2 for the mall home, 3 for the product list); the
        // same two numbers are the types the ShopSpuidModel subscriber accepts for these URLs.
        if (intentUrl.endsWith("/mall")) {
            SpHandleZutil.saveInt(this, SpHandleZutil.htmlAwakeSkuPopType, 2);
        } else if (intentUrl.contains("/mall/productlist")) {
            SpHandleZutil.saveInt(this, SpHandleZutil.htmlAwakeSkuPopType, 3);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        needsFocus = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Asks the server for the latest version; a version id not above the installed version code
     * shows the "newest" toast, otherwise UpdateManager takes over with the app's channel.
     */
    private void checkUpdate() {

        requestData(HomeManager.getInstance().getAndroidUpdatePage(), VersionInfo.class, new ResponseCallback<VersionInfo>() {
            @Override
            public void onResponse(VersionInfo response) {

                if (response == null) return;
                if (response.getVersionId() <= AppUtils.getVersionCode(WebActivity.this)) {
                    LanlaRexApp.showToastMessage(getString(R.string.update_newest));
                    return;
                }
                updater = new UpdateManager(WebActivity.this).setChannel(LanlaRexApp.getInstance().getChannel());
                updater.checkUpdate(response);
                updater.setReturnedFromSettings(false);

            }
        });
    }

    /**
     * Delivered on the main thread, so each branch may touch views or finish the activity
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(WebActionModel webActionModel) {
        switch (webActionModel.getType()) {
            // 刷新页面
            case 1:
                if (webFragment == null || webFragment.getWebView() == null) {
                    return;
                }
                webFragment.getWebView().reload();
                break;
            // 关闭页面
            case 2:

                finish();
                break;
            // 刷新用户信息
            case 3:
                webFragment.getWebView().loadUrl(new StringBuilder("javascript:refreshUser()").toString());
                break;
            // 检查更新
            case 4:
                checkUpdate();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(final ShopSpuidModel model) {
        if (model.getType() == 2 && intentUrl.endsWith("/mall") ) {
            checkLogin(new LoginResultListener() {
                @Override
                public void loginResultListener() {
                    loadShopProduct(model.getSpuId());
                }
            });
        }
        if (model.getType() == 3 && intentUrl.contains("/mall/productlist")) {
            checkLogin(new LoginResultListener() {
                @Override
                public void loginResultListener() {
                    loadShopProduct(model.getSpuId());
                }
            });
        }
    }

    @Override
    public void onPopupDismissed() {
        cartPopShown = false;
    }

    @Override
    public void payFailure() {
        // The outcome goes back to the page as the answer to its pending bridge call.
        webFragment.getAndroidJsInterface().payFailure();
    }

    @Override
    public void paySuccess() {
        webFragment.getAndroidJsInterface().paySuccess();
    }

    public boolean isSendAllowed() {

        return true;
    }

}
