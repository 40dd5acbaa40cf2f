/*
 * Bridges page JavaScript in a WebView to the hosting Activity. Each @JavascriptInterface method
 * either calls the Activity directly, posts a Handler message with a fixed what code, or invokes a
 * callback. Input requests arrive as JSON and are parsed on the UI thread into stored fields, and
 * the host is then asked to collect text. When the host later calls inputContextResult, inputStyle
 * picks which stored request to answer, and the typed text is escaped and returned to the page
 * through loadUrl with a script built from a string resource.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;

import cn.lanlarex.businessbase.webview.ImageInterface;
import cn.lanlarex.businessbase.webview.WebActivityCallback;
import cn.lanlarex.businessbase.webview.WebResultHandler;
import cn.lanlarex.businessbase.webview.beans.InputTextContentJsVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;
import cn.lanlarex.www.ui.model.WorkstageInputVo;
import cn.lanlarex.www.ui.utility.WebActivityVo;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.ThreadManager;

import java.io.Serializable;

import org.json.JSONObject;

public class WebJsInterface2 extends WebResultHandler implements Serializable {
    private Handler activityHandler;
    private WebActivityVo webActivityVo;
    private WorkstageInputVo workstageInputVo;
    private Activity activity;
    private WebView webview;
    /**
     * 0 selects the comment request in webActivityVo and 1 selects the workstage request in
     * workstageInputVo. inputContent and workstageInputContent set it, and inputContextResult
     * reads it.
     */
    private int inputStyle = 0;
    private ImageInterface imageInterface;

    public WebJsInterface2(WebView webview) {
        this.webview = webview;
        // The WebView's context must be an Activity, or this cast throws when the interface is
        // built.
        activity = (Activity) webview.getContext();
    }

    public void setActivityHandler(Handler handler) {
        this.activityHandler = handler;
    }

    @JavascriptInterface
    public void getSku(String SkuId, String skuName, String wordId, String spec, String href, String imgUrl, String price, String subtitile, String profile) {
        Context context = webview.getContext();
        if (!(context instanceof ShopDetailActivity)) {
            return;
        }
        ((ShopDetailActivity) context).applyProductState(SkuId,skuName,wordId,spec,href,imgUrl,price,subtitile,profile);
    }

    @JavascriptInterface
    public void getSku(String SkuId, String skuName, String wordId, String spec, String href, String imgUrl, String price, String subtitile) {
        Context context = webview.getContext();
        if (!(context instanceof ShopDetailActivity)) {
            return;
        }
        ((ShopDetailActivity) context).applyProductLimits(SkuId,skuName,wordId,spec,href,imgUrl,price,subtitile);
    }

    @JavascriptInterface
    public void showMessage(String json) {
        LanlaRexApp.showToastMessage(json);
    }

    @JavascriptInterface
    public void webFinish() {
        activity.finish();
    }

    @JavascriptInterface
    public void webFinish(String json) {
        // Malformed JSON is swallowed, so the page still closes. Only a true needReload, as in
        // {"needReload":true}, sets RESULT_OK first; a missing key reads as false and leaves the
        // result as it was.
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.optBoolean("needReload")) {
                activity.setResult(Activity.RESULT_OK);
            }
        } catch (Exception e) {
        }
        activity.finish();

    }

    @JavascriptInterface
    public void showShareButton(boolean show) {
        if (activityHandler == null) {
            return;
        }
        // Message 1033 carries the flag boxed as a Boolean in obj. showNavigationBar and
        // setIsRefresh follow the same pattern with 1034 and 1038.
        Message msg = activityHandler.obtainMessage();
        msg.what = 1033;
        msg.obj = show;
        activityHandler.sendMessage(msg);
    }

    public void postContent() {
        if (webActivityVo == null) {
            return;
        }
        String content = ((EditText) activity.findViewById(R.id.web_input)).getText().toString();
        // The web_js_post_content resource is a format string filled with four escaped arguments
        // in this order: content, activityId, parentId, currentUserId.
        String url = activity.getString(R.string.web_js_post_content, jsArg(content), jsArg(webActivityVo.activityId), jsArg(webActivityVo.parentId), jsArg(webActivityVo.currentUserId));
        webview.loadUrl(url);

        activityHandler.sendEmptyMessage(1039);
    }

    public void postWorkstageContent() {
        if (workstageInputVo == null) {
            return;
        }
        String content = ((EditText) activity.findViewById(R.id.web_input)).getText().toString();
        // Same flow as postContent, but with five arguments: content, type, workstageId, parentId,
        // userId.
        String url = activity.getString(R.string.web_js_workstage_post_content, jsArg(content), jsArg(workstageInputVo.getType()), jsArg(workstageInputVo.getWorkstageId()), jsArg(workstageInputVo.getParentId()), jsArg(workstageInputVo.getUserId()));
        webview.loadUrl(url);

        activityHandler.sendEmptyMessage(1039);
    }

    private static Object jsArg(Object value) {
        if (!(value instanceof String)) {
            return value;
        }
        String s = (String) value;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                    || c == '%' || c == '&' || c == '`' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @JavascriptInterface
    public void inputContent(final String json) {
        // Calls from JavaScript arrive off the UI thread; posting here keeps the field writes and
        // the host callback on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Gson returns null for null or empty JSON, which makes postContent return early
                // later.
                webActivityVo = GsonUtils.getGson().fromJson(json, WebActivityVo.class);
                inputStyle = 0;
                InputTextContentJsVo o = new InputTextContentJsVo();
                o.setContent("");
                // The host Activity must implement WebActivityCallback, since this cast throws
                // otherwise. The null check only guards a null context. Empty content asks the
                // host to start input from blank.
                WebActivityCallback callback = (WebActivityCallback) webview.getContext();
                if (callback != null) {
                    callback.onInputContent(o);
                }
            }
        });

    }

    @JavascriptInterface
    public void workstageInputContent(final String json) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The style is set before parsing here, the reverse of inputContent. A Gson parse
                // exception therefore leaves style 1 paired with the previous workstageInputVo.
                inputStyle = 1;
                workstageInputVo = GsonUtils.getGson().fromJson(json, WorkstageInputVo.class);
                InputTextContentJsVo o = new InputTextContentJsVo();
                o.setContent("");
                WebActivityCallback callback = (WebActivityCallback) webview.getContext();
                if (callback != null) {
                    callback.onInputContent(o);
                }
            }
        });

    }

    @Override
    public void inputContextResult() {
        // Any value other than 0 takes the workstage path. If no request has been stored, the
        // chosen method returns without sending anything.
        if (inputStyle == 0) {
            postContent();
        } else {
            postWorkstageContent();
        }

    }

    @JavascriptInterface
    public void showNavigationBar(boolean show) {
        if (activityHandler == null) {
            return;
        }
        Message msg = activityHandler.obtainMessage();
        msg.what = 1034;
        msg.obj = show;
        activityHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void getShareContext(final String[] shareUrls, final String shareTitle) {
        // The share listener is posted through ThreadManager's main handler and receives the URL
        // array and title as given, even when empty or null.
        if (imageInterface != null) {
            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    imageInterface.onShare(shareUrls, shareTitle);
                }
            });
        }
        // Message 1027 carries the URL array only when it has at least one entry.
        if (activityHandler != null && shareUrls != null && shareUrls.length > 0) {
            Message msg = activityHandler.obtainMessage();
            msg.what = 1027;
            msg.obj = shareUrls;
            activityHandler.sendMessage(msg);
        }
        if (activityHandler != null && shareTitle != null) {
            Message msg = activityHandler.obtainMessage();
            msg.what = 1029;
            // Message 1029 carries the title trimmed, so " Title " becomes "Title". A blank title
            // is still sent, as an empty string.
            msg.obj = shareTitle.trim();
            activityHandler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void setIsRefresh(boolean isRefresh){
        if (activityHandler == null) {
            return;
        }
        Message msg = activityHandler.obtainMessage();
        msg.what = 1038;
        msg.obj = isRefresh;
        activityHandler.sendMessage(msg);
    }

    @Override
    public void loadImageUrl(ImageInterface imageInterface) {
        this.imageInterface = imageInterface;
    }

}
