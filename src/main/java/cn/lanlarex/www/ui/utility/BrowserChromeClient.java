/*
 * Bridges WebView chrome events to the hosting Activity. JavaScript alert and confirm become
 * AlertDialogs, fullscreen video is laid over the window's decor view, geolocation goes through a
 * runtime permission request and then an origin check, and file inputs launch a content picker.
 * Page titles and late load progress are forwarded as Handler messages. File picking is split
 * across calls: the start methods store the WebView's ValueCallback and launch an activity for
 * result, and the host must pass its onActivityResult to handleActivityResult to deliver the pick
 * and clear the stored callback. The static WebFragment.isVideoShow flag is set and cleared here
 * and read by the navigation client.
 */
package cn.lanlarex.www.ui.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.LogUtils;

public class BrowserChromeClient extends WebChromeClient {
    private Activity activity;
    private View customView;
    private CustomViewCallback customViewCallback;
    /** 全屏时视频加载view,包裹customView */
    private ViewGroup videoContainer;
    private ViewGroup decorView;
    /**
     * Receives the title (what 1025) and the progress signal (what 1026); when null, neither is
     * sent.
     */
    private Handler handler;
    /**
     * Counts every onProgressChanged call at 90 or above over the client's lifetime; it is never
     * reset here.
     */
    private int progressCount;
    private boolean isSendingProgress;
    
    /**
     * 单个文件选择回调
     */
    private ValueCallback fileUploadCallback;
    /**
     * onShowFileChooser 的文件选择回调
     */
    private ValueCallback fileUploadCallbackAboveL;
    AlertDialog alertDialog = null ;
    
    /**
     * The WebView's context must be an Activity, or the cast throws. The video container is
     * inflated without a parent so it can be attached to the decor view later.
     */
    public BrowserChromeClient(WebView webView, Handler handler) {
        activity = (Activity) webView.getContext();
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        videoContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.view_video_bg, null);
        this.handler = handler;
    }
    
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view is shown at a time: a second request is dismissed at once through
        // its own callback, and the current view stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        videoContainer.addView(view);
        // Adding the wrapper to the decor view places the video above the whole window content,
        // not inside the WebView's layout.
        decorView.addView(videoContainer);
        customViewCallback = callback;
        // While this flag is true, BrowserWebViewClient cancels every navigation.
        WebFragment.isVideoShow = true;
    }
    
    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        
        // The views are detached before the WebView is told through the stored callback.
        // customView is cleared last, so a repeated hide returns early at the null check.
        customView.setVisibility(View.GONE);
        videoContainer.removeView(customView);
        decorView.removeView(videoContainer);
        customViewCallback.onCustomViewHidden();
        customView = null;
        WebFragment.isVideoShow = false;
    }
    
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle("");
        b.setMessage(message);
        b.setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            
            public void onCancel(DialogInterface dialog) {
                result.confirm();
            }
        }).create().show();
        // Returning true means this class owns the JsResult. The button and a cancel (back key,
        // tap outside) both call confirm, or the page's alert() would not return.
        return true;
    }
    
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // Permissions are requested first. The result callback ignores grantResults, so the origin
        // check below runs whether or not the user granted them.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        PermissionHelper.getInstance().requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                // 如果是我们自己的域名，不提示允许对话框
                if (isOwnOrigin(origin)) {
                    // Own origins are allowed without a dialog and with retain false, so the grant
                    // is not remembered and the check repeats on the next request.
                    callback.invoke(origin, true, false);
                } else {
                    showLocationPrompt(origin, callback);
                }
            }
        });
    }
    
    private static boolean isOwnOrigin(String origin) {
        String base = UrlConstants.baseUrl;
        if (origin == null || TextUtils.isEmpty(base) || !origin.startsWith(base)) {
            return false;
        }
        if (base.endsWith("/") || origin.length() == base.length()) {
            return true;
        }
        char next = origin.charAt(base.length());
        return next == '/' || next == ':' || next == '?' || next == '#';
    }
    
    private void showLocationPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage(activity.getString(R.string.allow_access_location_information));
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Allow is
                // remembered for the origin (retain true); deny is not.
                if (-1 == i)
                    callback.invoke(origin, true, true);
                else if (-2 == i)
                    callback.invoke(origin, false, false);
            }
        };
        alertDialog.setPositiveButton(activity.getString(R.string.allow_access_location_information_allow), onClickListener);
        alertDialog.setNegativeButton(activity.getString(R.string.allow_access_location_information_deny), onClickListener);
        // No dialog is shown while the activity is finishing, and any failure from show is
        // swallowed. In those cases the callback is not invoked.
        try {
            if (!activity.isFinishing())
            alertDialog.show();
        } catch (Exception e) {
            
        }
    }
    
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle("");
        b.setMessage(message);
        b.setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        b.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        }).create().show();
        // Both buttons and a cancel (back key, tap outside) resolve the JsResult, so confirm() in
        // the page returns true or false.
        return true;
    }
    
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, message, result);
    }
    
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        startFileChooser(valueCallback, null);
    }
    
    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        startFileChooser(valueCallback, acceptType);
    }
    
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        startFileChooser(valueCallback, acceptType);
    }
    
    /**
     * Only the first accept type is used. When params or its accept types are null, the picker is
     * limited to images. Returning true tells the WebView that this client answers
     * filePathCallback.
     */
    @Override public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        String acceptType; if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
            acceptType = fileChooserParams.getAcceptTypes()[0];
        } else {
            acceptType = "image/*";
        }

        startFileChooserAboveL(filePathCallback, acceptType);
        return true;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // From the fourth call at 90 or above onward, each such call sends what 1026.
        // isSendingProgress is reset right after sending, so it does not stop repeats while a
        // handler is set.
        if (newProgress >= 90) {
            progressCount++;
            if (progressCount > 3 && !isSendingProgress) {
                isSendingProgress = true;
	            if (handler != null) {
	                handler.sendEmptyMessage(1026);
	                isSendingProgress = false;
	            }
	        }
		}
	}
	
	@Override
	public void onReceivedTitle(WebView view, final String title) {
		super.onReceivedTitle(view, title);
        // Titles that pass isValidTitle are sent as what 1025, with the title as obj.
        if (handler != null && isValidTitle(title)) {
            LogUtils.d(title);
            Message message = handler.obtainMessage();
            message.what = 1025;
            message.obj = title;
            handler.sendMessage(message);
        }
	}

	@Override 
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
		// The default implementation returns false, so the WebView creates no new window.
		return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}

	@Override
    public void onPermissionRequest(final PermissionRequest request) {
        // The default implementation denies the request.
        super.onPermissionRequest(request);
    }
	
	/**
	 * Rejects empty titles and any title containing a '.' or "Error", such as a bare host name
	 * like "a.b", so only plain text titles reach the handler.
	 */
	private boolean isValidTitle(String title) {
		if (TextUtils.isEmpty(title)) {
			return false;
		}

		if (title.contains(".")) {
			return false;
		}

		if (title.contains("Error")) {
			return false;
		}

		return true;
	}
	
	/**
	 * 打开单个文件选择器，请求码 4
	 */
	public void startFileChooser(ValueCallback<Uri> valueCallback,
			String acceptType) {
		// An empty accept type widens the picker to all MIME types.
		if (TextUtils.isEmpty(acceptType)) {
			acceptType = "*/*";
		}
		// Kept until handleActivityResult delivers the pick. Calling this again before a result
		// replaces the earlier callback, which is then not answered here.
		fileUploadCallback = valueCallback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType(acceptType);
		activity.startActivityForResult(
				Intent.createChooser(i, "File Chooser"),
				4);
	}
	
	/**
	 * 为 onShowFileChooser 打开文件选择器，请求码 5
	 */
	public void startFileChooserAboveL(
			ValueCallback<Uri[]> filePathCallback, String acceptType) {
		if (TextUtils.isEmpty(acceptType)) {
			acceptType = "*/*";
		}

		fileUploadCallbackAboveL = filePathCallback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType(acceptType);
		// The GET_CONTENT intent is wrapped in an explicit ACTION_CHOOSER intent titled "File
		// Chooser", the same shape that Intent.createChooser builds for code 4.
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);
		chooser.putExtra(Intent.EXTRA_INTENT, i);
		chooser.putExtra(Intent.EXTRA_TITLE, "File Chooser");
		activity.startActivityForResult(chooser,
				5);
	}
	
	public void handleActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Only the low 16 bits are compared, so codes 4 and 5 still match when higher bits of the
		// request code are set.
		if ((requestCode & 0xFFFF) == 4) {
			// With no stored callback, no pick is pending, so stray results are ignored.
			if (fileUploadCallback == null) {
				return;
			}
			
			Uri result = null;
			// A cancelled pick or a missing intent delivers null.
			if (intent != null && resultCode == Activity.RESULT_OK) {
				result = intent.getData();
			}

            fileUploadCallback.onReceiveValue(result);
			
			// Cleared after delivery, so each callback is answered once and a repeated result is
			// ignored.
			fileUploadCallback = null;
		} else if ((requestCode & 0xFFFF) == 5) {
			if (fileUploadCallbackAboveL == null) {
				return;
			}
			
			Uri o = null;
			if (intent != null && resultCode == Activity.RESULT_OK) {
				o = intent.getData();
			}
			
            // The multi-file callback always gets an array: one Uri on success, or an empty array
            // on cancel or when there is no data.
            if (o != null) {
                fileUploadCallbackAboveL.onReceiveValue(new Uri[]{o});
            } else {
                fileUploadCallbackAboveL.onReceiveValue(new Uri[]{});
            }
            
            fileUploadCallbackAboveL = null;
        }
    }
}
