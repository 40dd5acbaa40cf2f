/*
 * Runs a share sheet and a poster preview for a link handed in through intent extras. Tapped
 * channel names from a string-array resource go to shareToChannel, either at once or after
 * loadThumbnail fetches a thumbnail with Fresco. Each channel then hands a rewritten URL, title,
 * description and image to the SDK manager, the clipboard or the feed screen. buildShareUrl
 * rewrites the domain and adds the shareCode that onCreate fetches from the server, plus the ebc
 * code for mall links. The poster path downloads a background and a head image on two threads,
 * waits for both through a counter, then renders, saves and previews the poster for WeChat or the
 * gallery. Success from SDK callbacks, Weibo responses and the feed screen ends in
 * onShareComplete, which sets RESULT_OK and either finishes or passes shareType to the credit task
 * manager.
 */
package cn.lanlarex.www.ui.utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.credit.CreditTaskManager;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.sdk.auth.AuthResultHandler;
import cn.lanlarex.www.sdk.share.SdkManager;
import cn.lanlarex.www.sdk.share.SharePlatform;
import cn.lanlarex.www.sdk.share.callback.SdkHandlerCallback;
import cn.lanlarex.www.sdk.qq.QqAuth;
import cn.lanlarex.www.sdk.qq.QqAuth;
import cn.lanlarex.www.sdk.qq.QqShare;
import cn.lanlarex.www.ui.feed.activity.FeedShareActivity;
import cn.lanlarex.www.ui.perfect.PerfectHelper;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.galnenia.urworkzkingutils.entity.ShareVIewMsgVo;
import com.galnenia.urworkzkingutils.interfaces.HttpShareImgCallBackListener;
import com.galnenia.urworkzkingutils.utils.BlurBitmapUtils;
import com.galnenia.urworkzkingutils.utils.ImageUtils;
import com.galnenia.urworkzkingutils.utils.PhoneZutil;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;
import com.galnenia.urworkzkingutils.utils.WXZutil;
import com.galnenia.urworkzkingutils.widget.CustomAngleImageViewII;
import com.galnenia.urworkzkingutils.widget.ShareViewImg;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Receives SDK handles through the SdkHandlerCallback setters and Weibo results through
 * onResponse. It is also passed as the download listener, whose two methods at the end have empty
 * bodies.
 */
public class MediaShareActivity extends BaseActivity implements SdkHandlerCallback, IWeiboHandler.Response, HttpShareImgCallBackListener {

    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_wxzone)
    TextView tvWxzone;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_poster)
    CustomAngleImageViewII imgPoster;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    @BindView(R.id.tv_poster)
    TextView tvPoster;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    private LinearLayout shareContainer;
    private RelativeLayout rootLayout;
    private RecyclerView shareRecycler;
    private ShareItemAdapter shareAdapter;
    /**
     * Name of the tapped item, such as "qq" or "poster". shareToChannel switches on it, and an
     * unknown name falls to the empty default.
     */
    private String selectedShareItem;
    private View exitView;
    private String shareTitle;
    private String shareUrl = "";
    private String shareDesc;
    private String shareType;
    private String thumbnailUrl;
    private Bitmap thumbnailBitmap;
    private Bitmap posterBitmap;
    /**
     * Filled on the download threads: type 1 fills the background and other types fill the head
     * image. renderPoster draws both, and onDestroy recycles them.
     */
    private Bitmap posterBackground;
    private Bitmap posterHeadImage;
    /** Poster images still downloading; a poster asked for meanwhile is made when the last one ends. */
    private int posterDownloads;
    /**
     * Set when generatePoster is called while posterDownloads is above zero. The last download to
     * finish checks it and builds the poster.
     */
    private boolean posterAsked;
    /**
     * Read from the "posterType" extra, defaulting to 0, which drops the poster item. A value of 1
     * downloads 560x560 images and keeps the background sharp, while any other value downloads
     * 560x306 images and blurs the background. It also picks the saved file name.
     */
    private int posterType;
    /**
     * Set only by the server response in onCreate. While it is null or empty, appendShareCode
     * leaves URLs unchanged and appendMallParams adds no shareCode.
     */
    private String shareCode;
    /**
     * The "ebc" query value of the incoming share URL; only appendMallParams uses it.
     */
    private String ebcCode;

    private ClipboardManager clipboardManager;

    private Tencent tencent;
    private IWXAPI wxApi;
    private IWeiboShareAPI weiboShareHandler;
    private String logTag = "MediaShareActivity";
    private Intent shareIntent;
    /**
     * From the "isSend" extra, defaulting to true; false removes the feed item from the sheet.
     */
    private boolean isSend;
    private UserVo userVo;
    /**
     * Written as the Qzone key type by buildQzoneParams; qqShareType and qqExtInt below play the
     * same role in buildQqParams.
     */
    private int qzoneShareType = 1;
    /**
     * Replaced with a new map on each buildQqParams or buildQzoneParams call, so the keys of one
     * share never mix with another's.
     */
    private HashMap<String, Object> shareParams = null;
    private int qqShareType = 1;
    private int qqExtInt = 2;
    /**
     * Each entry plays three roles: the switch key in shareToChannel, and the name of both a
     * drawable and a string resource looked up in onBindViewHolder.
     */
    private List<String> shareItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_layout);
        ButterKnife.bind(this);
        // initContent must run first, because it reads shareUrl from the intent and the query
        // parsing below reads that field.
        initContent();
        HashMap<String, String> shareOneCode = UrlRouter.getInstance().parseQuery(shareUrl);
        // This local shadows the field of the same name; the field is filled only by the server
        // response below.
        String shareCode = shareOneCode.get("shareCode");
        // The URL's code is stored in preferences and read back as the argument of the fetch. A
        // non-empty response overwrites both the field and the stored value, while an empty one
        // leaves the field null. Example: a URL with shareCode=ab sends "ab", and a reply of "cd"
        // makes later URLs carry shareCode=cd.
        SpHandleZutil.saveString(this, "share_poster_sharecode", shareCode);
        ebcCode = shareOneCode.get("ebc");
        requestData(ShopManager.getInstance().getShareCode(SpHandleZutil.getString(this, "share_poster_sharecode")), String.class,
                new ResponseCallback<String>() {
                    @Override
                    public void onResponse(String shareCodeFetch) {
                        //从服务端拉取的
                        if (TextUtils.isEmpty(shareCodeFetch))
                            return;

                        MediaShareActivity.this.shareCode = shareCodeFetch;
                        SpHandleZutil.saveString(MediaShareActivity.this, "share_poster_sharecode", shareCodeFetch);
                    }
                });
        // Hands saved state, this activity and shareCallback to the SDK manager; share outcomes
        // come back through shareCallback.
        SdkManager.getInstance().initShare(savedInstanceState, this, shareCallback);
        Log.e("定位的城市", "MediaShareActivity   定位---位置信息---");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The handler is null until setWeiboShareHandler runs. Once it is set, Weibo results that
        // arrive in a new intent are dispatched to onResponse.
        if (weiboShareHandler != null) {
            weiboShareHandler.handleWeiboResponse(intent, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        // 腾讯 SDK 的请求码交给对应的回调处理
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, responseCode, data, QqAuth.getInstance().listener);
        } else if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, responseCode, data, QqAuth.getInstance().listener);
        } else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, responseCode, data, QqShare.getInstance().getListener());
        } else if (requestCode == 1) {
            // Request code 1 comes from the feed screen started in shareToChannel. Success there
            // counts as a completed share, and anything else just closes the screen. Other codes,
            // including 531 from the profile dialog, reach only super.
            if (responseCode == RESULT_OK) {
                onShareComplete();
            } else {
                finish();
            }
        }
        super.onActivityResult(requestCode, responseCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so it applies to this activity's exit. Every
        // finish call in this class goes through this override and gets it.
        overridePendingTransition(R.anim.share_dlg_in_anim, R.anim.share_dlg_exit_anim);
    }

    @Override
    protected void onDestroy() {

        // All four bitmaps are recycled here, and SdkManager is released before super.onDestroy.
        if (thumbnailBitmap != null) {
            thumbnailBitmap.recycle();
        }

        if (posterBackground != null) {
            posterBackground.recycle();
        }
        if (posterHeadImage != null) {
            posterHeadImage.recycle();
        }
        if (posterBitmap != null) {
            posterBitmap.recycle();
        }
        SdkManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void initContent() {
        super.initContent();
        // Must be read before the downloads start, because their threads read posterType to pick
        // the image size and the blur.
        posterType = getIntent().getIntExtra("posterType", 0);
        // Both downloads raise posterDownloads on this thread before either can lower it, because
        // the decrement is posted to the UI thread, which is busy here. The counter therefore
        // reaches 2 first. The head image goes in as type 2 and the background as type 1.
        downloadShareImage(getIntent().getStringExtra("posterHeadImgUrl"), 2, this);
        downloadShareImage(getIntent().getStringExtra("posterImgUrl"), 1, this);

        isSend = getIntent().getBooleanExtra("isSend", true);
        boolean isRefresh = getIntent().getBooleanExtra("isRefresh", true);

        shareItems.addAll(Arrays.asList(getResources().getStringArray(R.array.share)));

        if (!isSend) {
            // Removal is by value, so only an entry equal to the string is removed; a name absent
            // from the array changes nothing.
            shareItems.remove("feed_list_title");
        }
        if (!isRefresh) {
            shareItems.remove("refresh");
        }
        if (posterType == 0) shareItems.remove("poster");

        rootLayout = (RelativeLayout) findViewById(R.id.uw_root_layout);
        shareContainer = (LinearLayout) findViewById(R.id.share_layout);
        shareRecycler = (RecyclerView) findViewById(R.id.recycleView);
        exitView = findViewById(R.id.exit);
        shareRecycler.setHasFixedSize(true);
        shareAdapter = new ShareItemAdapter(this);
        shareAdapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                selectedShareItem = shareItems.get(position);

                // These three items need no thumbnail and run at once. Every other item goes
                // through loadThumbnailAndShare, which loads the thumbnail first and then
                // calls shareToChannel.
                if (TextUtils.equals(selectedShareItem, "copy_share")
                        || TextUtils.equals(selectedShareItem, "feed_list_title")
                        || TextUtils.equals(selectedShareItem, "refresh")) {
                    shareToChannel();
                } else {
                    loadThumbnailAndShare();
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        shareRecycler.setAdapter(shareAdapter);

        LinearLayoutManager invitationImgLayoutManager = new LinearLayoutManager(this);
        invitationImgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        shareRecycler.setLayoutManager(invitationImgLayoutManager);
        shareTitle = getIntent().getStringExtra("title");
        thumbnailUrl = getIntent().getStringExtra("thumbnailImage");

        shareUrl = getIntent().getStringExtra("url");
        // The poster button shows only for mall detail or shop links. For example,
        // ".../mall/details/7" shows it and ".../event/7" hides it.
        tvPoster.setVisibility(shareUrl.contains("/mall/details/") || shareUrl.contains("/mall/shop/") ? View.VISIBLE : View.GONE);
        shareDesc = getIntent().getStringExtra("desc");
        shareType = getIntent().getStringExtra("type");
        // A copy of the launching intent, which onShareComplete returns with RESULT_OK.
        shareIntent = new Intent(getIntent());
        // Descriptions longer than 100 characters are cut to their first 100, so 150 characters
        // become 100. This text then goes to the channels and the feed screen.
        if (null != shareDesc && shareDesc.length() > 100) {
            shareDesc = shareDesc.substring(0, 100);
        }

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    /**
     * Holds the three views of one sheet item; position and listener come from
     * ItemClickViewHolder.
     */
    class ShareItemViewHolder extends ItemClickViewHolder {

        private View spaceView;
        private ImageView iconView;
        private TextView titleView;

        public ShareItemViewHolder(View itemView) {
            super(itemView);
            spaceView = itemView.findViewById(R.id.space);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    private class ShareItemAdapter extends ItemClickAdapter {

        private Context context;

        public ShareItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return shareItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout params of the item's root element are
            // dropped.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.share_item, null);
            return new ShareItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ShareItemViewHolder shareItemHolder = (ShareItemViewHolder) holder;
            // The spacer shows only on the first item, giving the horizontal row a leading gap.
            shareItemHolder.spaceView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Resource ids are looked up by item name, so an item "qq" needs both a drawable and a
            // string named qq in this package. getIdentifier returns 0 for a missing name.
            shareItemHolder.iconView.setImageResource(getResources().getIdentifier(shareItems.get(position), "drawable", context.getPackageName()));
            shareItemHolder.titleView.setText(getString(getResources().getIdentifier(shareItems.get(position), "string", context.getPackageName())));
            shareItemHolder.setPosition(position);
            // listener is the one set through setListener in initContent, so each tap reaches
            // onItemClick2 with this position.
            shareItemHolder.setListener(listener);
        }
    }


    /**
     * Tapping the background, exit, close or preview area closes the screen. The WeChat and
     * moments buttons send the rendered poster, passing flag 0 or 1 to WXZutil.
     */
    @OnClick({R.id.uw_root_layout, R.id.exit, R.id.tv_download, R.id.tv_wechat,
            R.id.tv_wxzone, R.id.ll_preview, R.id.img_close, R.id.tv_copy, R.id.tv_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.uw_root_layout:
            case R.id.exit:
            case R.id.img_close:
            case R.id.ll_preview:
                finish();
                break;
            case R.id.tv_wechat:
                shareToWeChat(posterBitmap, 0);
                break;
            case R.id.tv_wxzone:
                shareToWeChat(posterBitmap, 1);
                break;
            case R.id.tv_download:
                // A one-element array lets the anonymous callback write the result. The screen
                // closes after the permission answer whether it is granted or denied.
                boolean[] result = new boolean[]{false};
                PermissionConstants.requestPermission(this, PermissionConstants.STORAGE, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // posterType 1 saves as shareImageI.png and any other type as
                        // shareImageII.png. posterBitmap holds the poster only after renderPoster
                        // has run.
                        result[0] = ImageUtils.saveImageToGallery(MediaShareActivity.this, posterBitmap, posterType == 1 ? "shareImageI.png" : "shareImageII.png");
                        ToastUtil.show(MediaShareActivity.this, result[0] ? R.string.file_utils_save : R.string.image_save_fail);

                        finish();
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }
                });
                break;
            case R.id.tv_poster:
                generatePoster();
                break;
            case R.id.tv_copy:
                copyToClipboard(shareUrl);
                break;
        }
    }

    private boolean posterSentToWeChat;

    private void shareToWeChat(Bitmap bitmap, int wxFlag) {
        // Marked before leaving for WeChat, so that onResume sees it with the preview shown and
        // closes the screen on return.
        posterSentToWeChat = true;
        WXZutil.shareToWX(this, bitmap, wxFlag);
    }

    public void loadThumbnailAndShare() {
        // The dialog shown here is dismissed by onResume, the SDK callbacks, the Weibo response
        // and the QQ branches.
        DialogManager.show(this);
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            loadThumbnail(thumbnailUrl);
        } else {
            // With no thumbnail URL, the launcher icon serves as the thumbnail and the share runs
            // at once, without a network fetch.
            thumbnailBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            shareToChannel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume, so the feed item's login callback sees the current user.
        userVo = UserVo.get(this);
        DialogManager.dismissDialog(this);
        // posterSentToWeChat is set only by the WeChat poster share. Coming back from WeChat while the poster
        // preview is showing closes the activity.
        if (posterSentToWeChat && llPreview.getVisibility() == View.VISIBLE) {
            finish();
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Codes 0, 1 and 2 each show a toast and notify AuthResultHandler, and only 0 runs
        // onShareComplete. Any non-null response closes the screen afterwards, including codes
        // outside these three.
        if (null != baseResponse) {
            DialogManager.dismissDialog(this);
            switch (baseResponse.errCode) {
                case 0: // 成功
                    Toast.makeText(this, R.string.weibosdk_demo_toast_share_success, Toast.LENGTH_LONG).show();
                    AuthResultHandler.getInstance().notifySuccess(null, this);

                    onShareComplete();
                    break;
                case 1: // 取消
                    Toast.makeText(this, R.string.weibosdk_demo_toast_share_canceled, Toast.LENGTH_LONG).show();
                    AuthResultHandler.getInstance().notifyCancel(null, this);
                    break;
                case 2: // 失败
                    Toast.makeText(this, getString(R.string.weibosdk_demo_toast_share_failed) + "Error Message: " + baseResponse.errMsg, Toast.LENGTH_LONG).show();
                    AuthResultHandler.getInstance().notifyError(null, this);
                    break;
            }
            finish();
        }
    }

    /**
     * Listener for shares run by SdkManager. Each outcome clears the loading dialog; only success
     * goes on to onShareComplete, and the others close the screen.
     */
    private AuthResultHandler.ShareRequestListener shareCallback = new AuthResultHandler.ShareRequestListener() {
        @Override
        public void onShareSuccess() {
            DialogManager.dismissDialog(MediaShareActivity.this);
            LanlaRexApp.showToastMessage(getString(R.string.copy_share_success));
            onShareComplete();
        }

        @Override
        public void onShareFailed() {
            DialogManager.dismissDialog(MediaShareActivity.this);
            LanlaRexApp.showToastMessage(getString(R.string.copy_share_failed));
            finish();
        }

        @Override
        public void onShareError() {
            DialogManager.dismissDialog(MediaShareActivity.this);
            LanlaRexApp.showToastMessage(getString(R.string.copy_share_failed));
            finish();
        }

        @Override
        public void onShareCancel() {
            DialogManager.dismissDialog(MediaShareActivity.this);
            finish();
        }
    };

    /**
     * Alternates on each completion that has a shareType. The first completion sets it and
     * requests the credit task; the next clears it and returns without a request, so two
     * completions give one request.
     */
    private boolean redirectGuard;

    private void openShareTarget() {
        // Passes shareType to CreditTaskManager together with this activity; this path does not
        // finish the screen itself.
        CreditTaskManager.getInstance().requestTask(this, shareType, true);
    }

    private void onShareComplete() {
        // The result is set first so it is in place whichever branch runs; with no shareType the
        // screen simply closes.
        setResult(RESULT_OK, shareIntent);

        if (TextUtils.isEmpty(shareType)) {
            finish();
        } else {
            if (redirectGuard) {
                redirectGuard = false;
                return;
            }
            redirectGuard = true;
            openShareTarget();
        }
    }

    @Override
    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    @Override
    public void setWeiboShareHandler(IWeiboShareAPI weiboShareHandler) {
        this.weiboShareHandler = weiboShareHandler;
    }

    @Override
    public void setTencent(Tencent tencent) {
        this.tencent = tencent;
    }

    /**
     * For the target URL, "source=app" becomes "source=h5", and then buildShareUrl rewrites the
     * domain and adds the codes. For example, a query "?id=3&source=app" with code ab ends as
     * "?id=3&source=h5&shareCode=ab".
     */
    private HashMap<String, Object> buildQqParams() {
        shareParams = new HashMap<>();
        shareParams.put("SHARE_TO_QQ_KEY_TYPE", qqShareType);
        shareParams.put("SHARE_TO_QQ_EXT_INT", qqExtInt);
        shareParams.put("SHARE_TO_QQ_SUMMARY", shareDesc);
        shareParams.put("SHARE_TO_QQ_TITLE", shareTitle);

        String qqShareUrlMod = shareUrl.replace("source=app", "source=h5");
        String targetUrl = buildShareUrl(qqShareUrlMod);
        shareParams.put("SHARE_TO_QQ_TARGET_URL", targetUrl);
        // Without a thumbnail URL, a fixed default image URL is used.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            shareParams.put("SHARE_TO_QQ_IMAGE_URL", thumbnailUrl);
        } else {
            shareParams.put("SHARE_TO_QQ_IMAGE_URL", "http://m.cowork.example/appCommon/ShareDefaultThumbnailImage.png");
        }
        shareParams.put("SHARE_TO_QQ_APP_NAME", getString(R.string.app_name));
        return shareParams;
    }

    /**
     * Same text and target URL as buildQqParams, but the image goes in as a list and no app name
     * is added.
     */
    private HashMap<String, Object> buildQzoneParams() {
        shareParams = new HashMap<>();
        shareParams.put("SHARE_TO_QZONE_KEY_TYPE", qzoneShareType);
        shareParams.put("SHARE_TO_QQ_TITLE", shareTitle);
        shareParams.put("SHARE_TO_QQ_SUMMARY", shareDesc);
        String qzoneShareUrlMod = shareUrl.replace("source=app", "source=h5");
        String targetUrl = buildShareUrl(qzoneShareUrlMod);
        shareParams.put("SHARE_TO_QQ_TARGET_URL", targetUrl);

        ArrayList<String> imageUrlList = buildQzoneImageList();
        shareParams.put("SHARE_TO_QQ_IMAGE_URL", imageUrlList);

        return shareParams;
    }

    /**
     * Always holds exactly one URL: the thumbnail or the default image.
     */
    private ArrayList<String> buildQzoneImageList() {
        ArrayList<String> imageUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            imageUrlList.add(thumbnailUrl);
        } else {
            imageUrlList.add("http://m.cowork.example/appCommon/ShareDefaultThumbnailImage.png");
        }
        return imageUrlList;
    }

    /**
     * Each SDK branch registers its platform, then sets callbacks or attaches this activity, and
     * then shares. The QQ branches clear the loading dialog themselves, while the others leave
     * that to the callbacks or onResume.
     */
    private void shareToChannel() {
        String shareNotifyMsg;
        switch (selectedShareItem) {
            case "wechat":
                String wxShareUrlMod = shareUrl.replace("source=app", "source=h5");
                String wxShareUrl = buildShareUrl(wxShareUrlMod);
                SdkManager.getInstance().registerPlatform(SharePlatform.wechat, "YOUR_WECHAT_APP_ID");
                SdkManager.getInstance().setCallbacks(this, this);
                // The WeChat thumbnail is placed on a white background. The last argument is false
                // here and true for moments and Weibo.
                SdkManager.getInstance().shareLink(wxShareUrl, shareTitle, shareDesc, BitmapUtil.getBitmapOnWhiteBg(this, thumbnailBitmap), false);
                break;
            case "wxzone":
                // Moments gets one text as both title and description: the description, or the
                // title when the description is empty.
                shareNotifyMsg = shareDesc;
                if (TextUtils.isEmpty(shareDesc)) {
                    shareNotifyMsg = shareTitle;
                }
                SdkManager.getInstance().registerPlatform(SharePlatform.wechatmoments, "YOUR_WECHAT_APP_ID");
                SdkManager.getInstance().setCallbacks(this, this);
                String wxZoneShareUrlMod = shareUrl.replace("source=app", "source=h5");
                String wxZoneShareUrl = buildShareUrl(wxZoneShareUrlMod);
                SdkManager.getInstance().shareLink(wxZoneShareUrl, shareNotifyMsg, shareNotifyMsg, thumbnailBitmap, true);
                break;
            case "qq":
                SdkManager.getInstance().registerPlatform(SharePlatform.qq, "YOUR_QQ_APP_ID");
                SdkManager.getInstance().attachActivity(this);
                // If the QQ client is not installed, the screen closes after a toast; the dialog
                // is cleared in both cases.
                if (PhoneZutil.isQQClientAvailable(this)) {
                    SdkManager.getInstance().shareToQq(buildQqParams());
                } else {
                    Toast.makeText(this, getString(R.string.installed_not_qq), Toast.LENGTH_LONG).show();
                    finish();
                }
                DialogManager.dismissDialog(this);
                break;
            case "qzone":
                SdkManager.getInstance().registerPlatform(SharePlatform.qzone, "YOUR_QQ_APP_ID");
                SdkManager.getInstance().attachActivity(this);
                if (PhoneZutil.isQQClientAvailable(this)) {
                    SdkManager.getInstance().shareToQq(buildQzoneParams());
                } else {
                    Toast.makeText(this, getString(R.string.installed_not_qq), Toast.LENGTH_LONG).show();
                    finish();
                }
                DialogManager.dismissDialog(this);
                break;
            case "sinaweibo":
                shareNotifyMsg = shareTitle;
                // Titles longer than 100 characters are cut to 100 and get an ellipsis before the
                // mention suffix, while shorter titles get only the suffix. The description goes
                // through unchanged.
                if (shareNotifyMsg.length() > 100)
                    shareNotifyMsg = shareNotifyMsg.substring(0, 100) + "... (@示例空间社区)";
                else
                    shareNotifyMsg += "(@示例空间社区)";

                SdkManager.getInstance().registerPlatform(SharePlatform.sinaweibo, "YOUR_WEIBO_APP_KEY");
                SdkManager.getInstance().setCallbacks(this, this);
                String wbShareUrlMod = shareUrl.replace("source=app", "source=h5");
                String wbShareUrl = buildShareUrl(wbShareUrlMod);
                SdkManager.getInstance().shareLink(wbShareUrl, shareNotifyMsg, shareDesc, thumbnailBitmap, true);
                break;
            case "copy_share":
                copyToClipboard(shareUrl);
                break;
            case "feed_list_title":
                // checkLogin runs the listener once the user is logged in. userVo is read from the
                // field set in onResume, and a null user does nothing.
                checkLogin(new LoginResultListener() {
                    @Override
                    public void loginResultListener() {
                        if (userVo == null) {
                            return;
                        }

                        if (PerfectHelper.isProfileComplete(userVo)) {
                            // Nothing happens without a URL, or when both title and description
                            // are empty; a title alone is enough.
                            if ((TextUtils.isEmpty(shareTitle) && TextUtils.isEmpty(shareDesc)) || TextUtils.isEmpty(shareUrl))
                                return;
                            Intent intent = new Intent(MediaShareActivity.this, FeedShareActivity.class);
                            // The URL gets its codes from buildShareUrl and then passes through
                            // repleaceDomain. The feed screen's result returns through request
                            // code 1 in onActivityResult.
                            intent.putExtra("url", StringHandleZutil.repleaceDomain(buildShareUrl(shareUrl)));
                            intent.putExtra("title", shareTitle);
                            intent.putExtra("description", shareDesc);
                            intent.putExtra("thumbnailImage", thumbnailUrl);
                            startActivityForResult(intent, 1);

                        } else {
                            showPerfectInfoDialog(userVo);
                        }
                    }
                });
                break;

            case "refresh":
                // Returns result code 1041 with an empty intent and closes; no share is made.
                setResult(1041, new Intent());
                finish();
                break;
            case "poster":
                // Same poster path as the poster button, so it waits for the downloads when
                // needed.
                generatePoster();
                break;
            default:

                break;
        }
    }

    private void copyToClipboard(String shareUrl) {
        // An empty URL returns without copying or showing a toast.
        if (TextUtils.isEmpty(shareUrl)) return;
        // The domain is rewritten here and again inside buildShareUrl, which then adds the codes
        // before the text is copied.
        shareUrl = buildShareUrl(StringHandleZutil.repleaceShareDomain(shareUrl));
        ClipData mClipData = ClipData.newPlainText("text", shareUrl);
        clipboardManager.setPrimaryClip(mClipData);
        LanlaRexApp.showToastMessage(getString(R.string.copy_share_hint));
    }

    /**
     * Mall links go to appendMallParams, which also removes the app source and adds ebc; all other
     * links only get shareCode.
     */
    private String buildShareUrl(String shareUrl) {
        String resultUrl = StringHandleZutil.repleaceShareDomain(shareUrl);

        if (resultUrl.contains("/mall/")) {
            return appendMallParams(resultUrl);
        }
        return appendShareCode(resultUrl);
    }

    private String appendMallParams(String shareUrl) {
        String withCode = StringHandleZutil.deleteUrlAppSource(shareUrl);
        if (!TextUtils.isEmpty(shareCode)) {
            if (shareUrl.contains("shareCode=")) {
                withCode = StringHandleZutil.replaceAccessTokenReg(withCode, "shareCode", shareCode);
            } else {
                if (withCode.contains("?")) {
                    if (withCode.endsWith("?")) {
                        withCode = withCode + "shareCode=" + shareCode;
                    } else {
                        withCode = withCode + "&shareCode=" + shareCode;
                    }
                } else {
                    withCode = withCode + "?shareCode=" + shareCode;
                }
            }
        }
        // ebc follows the same rule but has no trailing-"?" case. With ebc e1, "...7?shareCode=ab"
        // becomes "...7?shareCode=ab&ebc=e1".
        if (!TextUtils.isEmpty(ebcCode)) {
            if (shareUrl.contains("ebc=")) {
                withCode = StringHandleZutil.replaceAccessTokenReg(withCode, "ebc", ebcCode);
            } else {
                if (withCode.contains("?")) {
                    withCode = withCode + "&ebc=" + ebcCode;
                } else {
                    withCode = withCode + "?ebc=" + ebcCode;
                }
            }
        }
        return withCode;
    }

    private String appendShareCode(String shareUrl) {
        // With no fetched code, the URL is returned as it is.
        if (TextUtils.isEmpty(shareCode)) return shareUrl;
        String withCode;
        if (shareUrl.contains("shareCode=")) {
            withCode = StringHandleZutil.replaceAccessTokenReg(shareUrl, "shareCode", shareCode);
        } else {
            if (shareUrl.contains("?")) {//如果本身带参
                withCode = shareUrl + "&shareCode=" + shareCode;//后面加入shareCode
            } else {
                withCode = shareUrl + "?shareCode=" + shareCode;//后面加入shareCode
            }
        }

        return withCode;
    }

    /**
     * 未完成信息验证提示
     *
     * @param receiveBean 用户信息
     */
    private void showPerfectInfoDialog(final UserVo receiveBean) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(MediaShareActivity.this);
        mBuilder.setTitle(getString(R.string.prompt));
        mBuilder.setMessage(getString(R.string.share_complete_title));
        // The positive button opens the profile screen with request code 531, which
        // onActivityResult passes only to super. The negative button just closes the dialog.
        mBuilder.setPositiveButton(R.string.share_complete_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MediaShareActivity.this, PerfectBaseInfoActivity.class);
                intent.putExtra("isRegister", false);
                startActivityForResult(intent, 531);
            }
        });
        mBuilder.setNegativeButton(R.string.share_complete_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mBuilder.create().show();
    }

    /**
     * 加载缩略图
     *
     * @param url 图片资源地址
     */
    public void loadThumbnail(final String url) {
        // An empty URL returns without calling shareToChannel.
        if (TextUtils.isEmpty(url)) return;
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                imagePipeline.fetchDecodedImage(request, MediaShareActivity.this);
        // Results are delivered on the UI thread through this executor, so the callbacks can touch
        // fields and views directly.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // Fresco's bitmap is valid only during this callback, so it is copied first. The
                // copy is then scaled by BitmapUtil with size 100 and becomes the thumbnail used
                // by the SDK branches.
                Bitmap bmp = Bitmap.createBitmap(bitmap);
                bmp = BitmapUtil.centerSquareScaleBitmap(bmp, 100);
                thumbnailBitmap = bmp;
                shareToChannel();
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // On failure, the launcher icon and the default image URL are used, so the QQ
                // params also point at the default image.
                thumbnailBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                thumbnailUrl = "http://m.cowork.example/appCommon/ShareDefaultThumbnailImage.png";
                shareToChannel();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Poster text comes straight from the "poster*" intent extras. Only the URL has its domain
     * rewritten, and the share code is whatever has been fetched so far. Asked for while the
     * poster images are still downloading, it runs again when the last download ends.
     */
    private void generatePoster() {
        if (posterDownloads > 0) {
            posterAsked = true;
            return;
        }
        ShareVIewMsgVo messageVo = new ShareVIewMsgVo();
        // Unlike the channel URLs, this one skips buildShareUrl, so no shareCode or ebc query is
        // added; the code is set separately below.
        messageVo.setShareUrl(StringHandleZutil.repleaceShareDomain(this.shareUrl));
        messageVo.setImgUrl(getIntent().getStringExtra("posterImgUrl"));
        messageVo.setHeadImgUrl(getIntent().getStringExtra("posterHeadImgUrl"));
        messageVo.setTitle(getIntent().getStringExtra("posterTitle"));
        messageVo.setDesc(getIntent().getStringExtra("posterDesc"));
        messageVo.setPrice(getIntent().getStringExtra("posterPrice"));
        messageVo.setOriginalPrice(getIntent().getStringExtra("posterOriginalPrice"));
        messageVo.setPosterType(posterType);
        messageVo.setShareCode(shareCode);
        renderPoster(messageVo);
    }

    private void renderPoster(ShareVIewMsgVo msg) {
        // Call order matters: init with the type, then the source images, then the text, and only
        // then does createImage draw them.
        ShareViewImg shareView = new ShareViewImg(this);
        shareView.init(posterType);
        // Background and head image are filled by downloadShareImage on background threads; both
        // downloads have ended here, so each is null only if its download failed.
        shareView.setBitmap(posterBackground, posterHeadImage);
        shareView.setInfo(msg);
        Bitmap bm = shareView.createImage();

        // The unrounded poster is saved first. The preview and the later WeChat or gallery shares
        // use the copy rounded with radius 10.
        ImageUtils.saveImageII(this, bm, posterType);
        bm = ImageUtils.getRoundedCornerBitmap(bm, 10.0F);
        posterBitmap = bm;
        imgPoster.setImageBitmap(bm);
        // renderPoster is called on the UI thread, so runOnUiThread runs this at once. The preview
        // replaces the share sheet.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llPreview.setVisibility(View.VISIBLE);
                shareLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Each call starts its own thread. type 1 fills posterBackground and any other type fills
     * posterHeadImage. An IOException is passed to callback, whose onError here is empty. When
     * the thread ends, a poster asked for meanwhile is made on the UI thread.
     */
    public void downloadShareImage(final String url, final int type, final HttpShareImgCallBackListener callback) {
        // Raised on the calling thread before the worker starts, so generatePoster sees the
        // pending work immediately.
        posterDownloads++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String imgUrl;
                    Bitmap bitmap;
                    // An empty URL uses the default drawable without any network access.
                    if (TextUtils.isEmpty(url)) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_event_default_square);
                        if (type == 1) {
                            posterBackground = bitmap;
                        } else {
                            posterHeadImage = bitmap;
                        }
                    } else if (posterType == 1) {
                        // The appended query selects 560x560 for posterType 1 and 560x306 for any
                        // other type.
                        imgUrl = url + "?imageMogr2/thumbnail/560x560/format/jpg";
                        URL imageUrl = new URL(imgUrl);
                        HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        // getBitmaps decodes the stream into the field chosen by type and then
                        // closes it.
                        getBitmaps(type, is);
                    } else {
                        imgUrl = url + "?imageMogr2/thumbnail/560x306/format/jpg";
                        URL imageUrl = new URL(imgUrl);
                        HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        getBitmaps(type, is);
                    }

                } catch (IOException e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    e.printStackTrace();
                } finally {
                    // The decrement is posted to the UI thread, so the counter, posterAsked and
                    // generatePoster are all handled on one thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The bitmaps are recycled at destroy, so none is drawn after it.
                            if (--posterDownloads == 0 && posterAsked && !isDestroyed()) {
                                generatePoster();
                            }
                        }
                    });
                }
            }
        }
        ).
                start();
    }

    /**
     * Type 1 decodes the background, blurred by BlurBitmapUtils with 2.0F unless posterType is 1.
     * Other types decode the head image.
     */
    private void getBitmaps(final int type, final InputStream is) throws IOException {
        if (type == 1) {
            Bitmap bitmap;
            if (posterType == 1) {
                bitmap = BitmapFactory.decodeStream(is);
            } else {
                Bitmap temp = BitmapFactory.decodeStream(is);
                bitmap = BlurBitmapUtils.blurBitmap(MediaShareActivity.this, temp, 2.0F);
            }
            posterBackground = bitmap;
        } else {
            posterHeadImage = BitmapFactory.decodeStream(is);
        }
        is.close();
    }

    @Override
    public void onFinish(Bitmap bitmap, int isGety) {
    }

    @Override
    public void onError(Exception e) {
    }
}
