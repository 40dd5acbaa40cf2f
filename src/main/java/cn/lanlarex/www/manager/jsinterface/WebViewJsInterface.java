/*
 * Bridges a WebView page and its hosting Activity: page script calls the @JavascriptInterface
 * methods, which either call the Activity directly, post a Message with a numeric code and payload
 * to the Handler given by setActivityHandler, or store state for later native calls. The
 * comment-input flow spans two steps: inputContent or workstageInputContent records the page's
 * JSON and the input style, then inputContextResult reads the EditText and loads a JavaScript URL
 * back into the page. Share data from the page reaches both the callback stored by loadImageUrl
 * and the Handler.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;

import org.json.JSONObject;

import cn.lanlarex.businessbase.webview.WebCallbackHandler;
import cn.lanlarex.businessbase.webview.ResultCallback;
import cn.lanlarex.businessbase.webview.ImageInterface;
import cn.lanlarex.businessbase.webview.JsBridge;
import cn.lanlarex.businessbase.webview.WebViewCallback;
import cn.lanlarex.businessbase.webview.beans.InputTextContentJsVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.ui.buy.activity.ShopDetailActivity;
import cn.lanlarex.www.ui.model.WorkstageInputVo;
import cn.lanlarex.www.ui.utility.WebActivityVo;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.MainThreadPoster;

import com.baidu.mobstat.StatService;

import java.io.Serializable;
import java.util.Locale;

public class WebViewJsInterface extends WebCallbackHandler implements Serializable, JsBridge {

    private WebView webview;
    private Activity activity;
    /**
     * Holds whichever callback loadImageUrl set last; getShareContext skips it while it is null.
     */
    private ResultCallback imageInterface;
    private Handler activityHandler;
    private WebActivityVo webActivityVo;
    private WorkstageInputVo workstageInputVo;
    /**
     * Set to 0 by inputContent and 1 by workstageInputContent; inputContextResult uses it to
     * choose which post method runs.
     */
    private int inputStyle = 0;

    public WebViewJsInterface(WebView webview) {
        this.webview = webview;
        // The WebView's context is cast to Activity, so constructing this with a WebView built on
        // a non-Activity context throws ClassCastException.
        activity = (Activity) webview.getContext();
    }

    public void setActivityHandler(Handler handler) {
        activityHandler = handler;
    }

    /**
     * Nine-argument form: hands the selected product state to ShopDetailActivity.applyProductState
     * and does nothing when the page is hosted elsewhere.
     */
    @JavascriptInterface
    public void getSku(String price, String leaseNum, String buyNum, String imgUrl,
                       String color, String imgUrl2, String size, String leaseTime, String buyFreight) {
        if (!(webview.getContext() instanceof ShopDetailActivity)) {
            return;
        }
        ShopDetailActivity shopDetailActivity = (ShopDetailActivity) webview.getContext();
        shopDetailActivity.applyProductState(price, leaseNum, buyNum, imgUrl, color, imgUrl2, size, leaseTime, buyFreight);
        
    }

    /**
     * Eight-argument form: hands the product's lease and stock limits to
     * ShopDetailActivity.applyProductLimits, again only inside ShopDetailActivity.
     */
    @JavascriptInterface
    public void getSku(String color, String colorImage, String size,
                       String price, String leaseStart, String leaseEnd, String leaseNum, String storeNum) {
        if (!(webview.getContext() instanceof ShopDetailActivity)) {
            return;
        }

        ShopDetailActivity shopDetailActivity = (ShopDetailActivity) webview.getContext();
        shopDetailActivity.applyProductLimits(color, colorImage, size, price, leaseStart, leaseEnd, leaseNum, storeNum);

    }


    @JavascriptInterface
    public void showMessage(String content) {
        LanlaRexApp.showToastMessage(content);
    }

    @Override
    public void loadImageUrl(ResultCallback resultCallback) {
        imageInterface = resultCallback;
    }

    /**
     * The JsBridge form: the page's share images and text go to imageInterface.onShare.
     */
    @Override
    public void loadImageUrl(final ImageInterface imageInterface) {
        this.imageInterface = new ResultCallback() {
            @Override
            public void onResult(String[] args, String method) {
                imageInterface.onShare(args, method);
            }
        };
    }


    @JavascriptInterface
    public void webFinish() {
        activity.finish();
    }

    /**
     * Sets RESULT_OK only when the JSON has "needReload" true; a missing key counts as false and
     * unparseable JSON is ignored, and the Activity finishes in every case.
     */
    @JavascriptInterface
    public void webFinish(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            boolean needReload = jsonObject.optBoolean("needReload");
            if (needReload) {
                activity.setResult(Activity.RESULT_OK);
            }
        } catch (Exception e) {

        }
        activity.finish();
    }

    /**
     * Does nothing until setActivityHandler has been called; the flag travels boxed in message.obj
     * under code 1033.
     */
    @JavascriptInterface
    public void showShareButton(boolean isShow) {
        if (activityHandler == null) {
            return;
        }
        Message message = activityHandler.obtainMessage();
        message.what = 1033;
        message.obj = isShow;
        activityHandler.sendMessage(message);
    }


    @JavascriptInterface
    public void setIsRefresh(boolean isRefresh) {
        if (activityHandler == null) {
            return;
        }
        Message message = activityHandler.obtainMessage();
        message.what = 1038;
        message.obj = isRefresh;
        activityHandler.sendMessage(message);
    }

    /**
     * Returns early unless inputContent has stored a WebActivityVo; the typed text is escaped
     * before being formatted into the R.string.web_js_post_content template with the activity,
     * parent and user ids, and code 1039 is sent after the URL is loaded.
     */
    public void postContent() {
        if (webActivityVo == null) {
            return;
        }
        EditText editText = (EditText) activity.findViewById(R.id.web_input);
        String content = escapeJsString(editText.getText().toString());
        String loadUrl = activity.getString(R.string.web_js_post_content, content,
                webActivityVo.activityId, webActivityVo.parentId,
                webActivityVo.currentUserId);
        webview.loadUrl(loadUrl);
        activityHandler.sendEmptyMessage(1039);
    }

    /**
     * Same flow as postContent but needs a WorkstageInputVo from workstageInputContent and fills
     * the workstage template with type, workstage, parent and user ids.
     */
    public void postWorkstageContent(){
        if (workstageInputVo == null) {
            return;
        }
        EditText editText = (EditText) activity.findViewById(R.id.web_input);
        String content = escapeJsString(editText.getText().toString());
        String loadUrl = activity.getString(R.string.web_js_workstage_post_content, content,
                workstageInputVo.getType(), workstageInputVo.getWorkstageId(),
                workstageInputVo.getParentId(), workstageInputVo.getUserId());
        webview.loadUrl(loadUrl);
        activityHandler.sendEmptyMessage(1039);
    }

    @JavascriptInterface
    public void inputContent(String jsonString) {
        // JavascriptInterface calls arrive on a WebView background thread, so the view and state
        // work is moved to the UI thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                StatService.onEvent(activity, "1700", activity
                        .getString(R.string.activity_input));
                webActivityVo = GsonUtils.getGson().fromJson(jsonString, WebActivityVo.class);
                inputStyle = 0;

                // The callback always receives an empty InputTextContentJsVo, so the native input
                // starts blank.
                InputTextContentJsVo inputContent = new InputTextContentJsVo();
                inputContent.setContent("");

                WebViewCallback webViewCallback = (WebViewCallback) webview.getContext();
                if (inputContent != null && webViewCallback != null) {
                    webViewCallback.onInputTextContent(inputContent);
                }
            }
        });

    }

    @JavascriptInterface
    public void workstageInputContent(String jsonString) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                inputStyle=1;
                StatService.onEvent(activity, "1700", activity
                        .getString(R.string.workstage_input));
                workstageInputVo = GsonUtils.getGson().fromJson(jsonString, WorkstageInputVo.class);

                InputTextContentJsVo inputContent = new InputTextContentJsVo();
                inputContent.setContent("");

                WebViewCallback webViewCallback = (WebViewCallback) webview.getContext();
                if (inputContent != null && webViewCallback != null) {
                    webViewCallback.onInputTextContent(inputContent);
                }
            }
        });
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Dispatches to the post method matching the last input request; with no request yet,
     * inputStyle is 0 and postContent returns early because webActivityVo is null.
     */
    @Override
    public void inputContextResult() {
        if (inputStyle == 0) {
            postContent();
        } else {
            postWorkstageContent();
        }
    }


    @JavascriptInterface
    public void showNavigationBar(boolean isShow) {
        if (activityHandler == null) {
            return;
        }
        Message message = activityHandler.obtainMessage();
        message.what = 1034;
        message.obj = isShow;
        activityHandler.sendMessage(message);
    }

    /**
     * The stored callback is run through MainThreadPoster on the main thread, receiving the text
     * as its second argument.
     */
    @JavascriptInterface
    public void getShareContext(final String[] shareImages, final String shareText) {
        if (imageInterface!=null) {
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    imageInterface.onResult(shareImages, shareText);
                }
            });
        }

        // Images go to the Handler as code 1027 only when the array is non-empty.
        if (activityHandler != null && shareImages!=null&&shareImages.length>0) {
            Message message = activityHandler.obtainMessage();
            message.what = 1027;
            message.obj = shareImages;
            activityHandler.sendMessage(message);
        }

        // Text goes as code 1029 after trim(), so an all-blank string arrives as an empty one.
        if (activityHandler != null && shareText!=null) {
            Message message = activityHandler.obtainMessage();
            message.what = 1029;
            message.obj = shareText.trim();
            activityHandler.sendMessage(message);
        }

    }
}
