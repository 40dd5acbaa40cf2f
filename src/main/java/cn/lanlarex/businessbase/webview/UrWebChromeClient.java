/*
 * Connects a WebView's browser-side events to native Android UI and to a host Handler. JavaScript
 * alert and confirm calls become AlertDialogs, and file inputs start an image picker whose result
 * must come back through onActivityResult. Geolocation prompts check the network location
 * provider, ask for runtime location permission, and then grant access or ask the user. Page
 * progress and titles reach the Handler as message 2 and message 1. The client registers as an
 * advert listener when it is built, holds back the location-settings dialog while an advert is
 * showing, and shows it once the advert is dismissed.
 */
package cn.lanlarex.businessbase.webview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.Toast;

import cn.lanlarex.advert.AdvertListener;
import cn.lanlarex.advert.AdvertManager;
import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.www.utils.LogUtil2;
import cn.lanlarex.www.utils.SpUtils;

import com.lanlarex.intercept.PermissionHelper;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UrWebChromeClient extends WebChromeClient implements AdvertListener{
    /**
     * Built lazily by showLocationSettingDialog and reused afterwards; it is also dismissed when a
     * later prompt finds the network provider enabled.
     */
    AlertDialog locationDialog=null;
    /**
     * Pending single-file callback from openFileChooser, held until onActivityResult answers
     * request code 4 and then cleared.
     */
    private android.webkit.ValueCallback uploadMessage;
    /**
     * Pending multi-file callback from onShowFileChooser, held until onActivityResult answers
     * request code 5 and then cleared.
     */
    private android.webkit.ValueCallback uploadMessageArray;
    private Context context;
    private Handler handler;
    /**
     * Never reset, so message 2 is sent at most once for the life of this client, even across page
     * loads.
     */
    private boolean messageSent;
    private int progressCount;
    /**
     * True while the settings dialog is being held back because an advert was showing;
     * onAdvertDismissed reads it.
     */
    private boolean locationDisabled;

    /**
     * The context must be an Activity, because the location-permission and file-chooser paths cast
     * it to Activity.
     */
    public UrWebChromeClient(Context context, Handler handler){
        this.context=context;
        this.handler=handler;
        AdvertManager.getInstance().addListener(this);
    }

    /**
     * Returning true tells the WebView that this client owns the alert, so jsResult must be
     * answered on every path or the page's script stays blocked.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("").setMessage(message)
                .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        jsResult.confirm();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back or a tap outside also answers, or the page's alert() would not return.
                        jsResult.confirm();
                    }
                }).create();
        dialog.show();
        // The isRightClass checks run in order, and tracked stops later branches, so at most one
        // VdsAgent show call runs for this dialog.
        boolean tracked = false;
        if (VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin,callback);

        // Only the network provider is checked. When it is off, the settings dialog is shown now,
        // or, if an advert is on screen, locationDisabled stays true so that onAdvertDismissed
        // shows it later.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean netI = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!netI){
            locationDisabled=true;
            //给个提示窗口
            if(!AdvertManager.getInstance().isAdvertShowing()){
                locationDisabled=false;
                showLocationSettingDialog(context);
            }
        }else{
            if (locationDialog!=null && locationDialog.isShowing()){
                locationDialog.dismiss();
            }
        }
        // The callback branches only on the origin. Pages whose origin starts with
        // AppConstants.BASE_URL are granted without retaining the choice, and any other origin
        // gets an in-app allow or deny dialog.
        PermissionHelper.getInstance()
                .requestPermissions((Activity)context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onRequestResult(int requestCode, String[] permissions, int[] grantResults) {
                                if (origin.startsWith(AppConstants.BASE_URL)){
                                    callback.invoke(origin, true, false);
                                    return;
                                }
                                showLocationPermissionDialog(origin,callback);
                            }
                        });
    }
    /**
     * Offers allow and deny for one origin. The dialog is skipped if the Activity is finishing,
     * and that callback is then never answered from here.
     */
    private void showLocationPermissionDialog(final String origin, final GeolocationPermissions.Callback callback){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.allow_access_location_information));
        DialogInterface.OnClickListener clickListener=new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // Allow is retained for the origin, and deny is not.
                if (DialogInterface.BUTTON_POSITIVE == which){
                    callback.invoke(origin,true,true);
                }else if (DialogInterface.BUTTON_NEGATIVE == which){
                    callback.invoke(origin,false,false);
                }
            }
        };
        builder.setPositiveButton(context.getString(R.string.allow_access_location_information_allow),clickListener);
        builder.setNegativeButton(context.getString(R.string.allow_access_location_information_deny),clickListener);
        try{
            if(!((Activity)context).isFinishing()){
                AlertDialog dialog = builder.show();
                if(VdsAgent.isRightClass("android/app/AlertDialog$Builder", "show", "()Landroid/app/AlertDialog;", "android/app/AlertDialog$Builder")){
                    VdsAgent.showAlertDialogBuilder(builder,dialog);
                }
            }
        }catch (Exception e){
            // 忽略显示对话框时的异常
        }
    }

    /**
     * Every way out of the dialog answers jsResult: the positive button with confirm, and the
     * negative button or dismissal with cancel.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, final JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("").setMessage(message)
                .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        jsResult.confirm();
                    }
                });
        AlertDialog dialog = builder
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        jsResult.cancel();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back or a tap outside answers as Cancel, so the page's confirm() returns false.
                        jsResult.cancel();
                    }
                }).create();
        dialog.show();
        boolean tracked = false;
        if (VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        return super.onJsPrompt(webView, url, message, message, jsPromptResult);
    }

    /**
     * These three openFileChooser overloads ignore acceptType and capture and open the
     * single-image chooser with request code 4.
     */
    public void openFileChooser(android.webkit.ValueCallback<Uri> uploadMsg) {
        startImageChooser(uploadMsg);
    }

    public void openFileChooser(android.webkit.ValueCallback uploadMsg, String acceptType) {
        startImageChooser(uploadMsg);
    }

    public void openFileChooser(android.webkit.ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        startImageChooser(uploadMsg);
    }

    /**
     * Returning true keeps the WebView waiting on filePathCallback, which onActivityResult answers
     * under request code 5. The chooser params are ignored, and only images are offered.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        startMultiImageChooser(filePathCallback);
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        VdsAgent.onProgressChangedStart(view,newProgress);
         super.onProgressChanged(view, newProgress);

        // progressCount grows on each callback reporting at least 40, not once per load. For
        // example, the reports 10, 45, 60, 80, 90 give counts 1, 2, 3, 4, and the fourth, at 90,
        // sends message 2.
        if (newProgress >= 40){
            progressCount++;
            if(progressCount>3){
                if(!messageSent){
                    messageSent = true;
                    if(handler != null){
                        handler.sendEmptyMessage(2);
                    }
                }
            }
        }
        VdsAgent.onProgressChangedEnd(view,newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles rejected by isValidTitle are dropped, so the Handler keeps whatever title it had
        // before.
        if(handler != null &&isValidTitle(title)){
            LogUtil2.logWithTag("MyWebChromeClient", "onReceivedTitle" + title);
            Message message = new Message();
            message.what = 1;
            message.obj = title;
            handler.sendMessage(message);
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request){
        super.onPermissionRequest(request);
    }
    /**
     * locationDisabled is not cleared here, so later dismissals try again; the stored WEB_LOCATION
     * flag in showLocationSettingDialog still limits the dialog to its first showing.
     */
    @Override public void onAdvertDismissed() {
        if(locationDisabled)showLocationSettingDialog(context);
    }
    /**
     * Rejects null or empty titles, any title containing a dot (such as a bare host name shown
     * while loading), and any title containing "Error".
     */
    private boolean isValidTitle(String title)
    {
        if ((!TextUtils.isEmpty(title)) && (!title.contains(".")) && (!title.contains("Error"))) {
            return true;
        }
        return false;
    }
    private void showLocationSettingDialog (final Context context){
        if (locationDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.prompt))
                    .setMessage(context.getString(R.string.wifi_location_not_open))
                    .setPositiveButton(context.getString(R.string.setting), new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog,int which) {
                            VdsAgent.onClick(this, dialog, which);
                            // Opens the system location-source settings screen so the user can
                            // turn on a provider.
                            Intent intent =new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                        }
                    });
            locationDialog = builder.create();

        }
        // WEB_LOCATION is stored as true just before the first showing, so while it stays stored
        // the dialog appears at most once, even across app runs.
        boolean isGoeSetting = (Boolean)SpUtils.get(context, "WEB_LOCATION", "WEB_LOCATION", Boolean.valueOf(false));
        if (!locationDialog.isShowing() && !isGoeSetting) {
            SpUtils.put(context, "WEB_LOCATION", "WEB_LOCATION", Boolean.valueOf(true));
            AlertDialog dialog = locationDialog;
            dialog.show();
            boolean tracked = false;
            if (VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
                VdsAgent.showDialog((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
                VdsAgent.showToast((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
                VdsAgent.showDialog((TimePickerDialog) dialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
                VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
            }
        }
    }

    /**
     * Opens a GET_CONTENT picker for openable images. The result arrives in onActivityResult with
     * request code 4, which the host Activity must forward.
     */
    public void startImageChooser(android.webkit.ValueCallback<Uri> uploadMsg) {
        // Callback used to send a selected file back to the JavaScript.
        uploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        ((Activity)context).startActivityForResult(
                Intent.createChooser(i, "File Chooser"), 4);
    }

    public void startMultiImageChooser(android.webkit.ValueCallback<Uri[]> filePathCallback) {
        // Callback used to send a selected file back to the JavaScript.
        uploadMessageArray = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Wraps the picker in an explicit ACTION_CHOOSER under request code 5. Only intent.getData
        // is read back, so at most one Uri is returned.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        ((Activity)context).startActivityForResult(chooserIntent, 5);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //只处理低16位为 4（单选）、5（多选）的请求
        int code = requestCode >> 16;
        code = code << 16;
        code = requestCode - code;
        if (code == 4) {
            // Retrieve the Uri that points to the selected file.
            if(null == uploadMessage){
                return;
            }
            // A cancelled pick or a missing intent delivers null, and clearing the field
            // afterwards makes any later result for code 4 return early.
            Uri result=intent == null||resultCode != Activity.RESULT_OK ?null:intent.getData();
            // Pass the Uri to the callback.
            uploadMessage.onReceiveValue(result);
            uploadMessage=null;
        } else if(code == 5) {
            // Retrieve the Uri that points to the selected file.
            if (null == uploadMessageArray) {
                return;
            }
            // A cancelled pick delivers an empty array rather than null. The field is then cleared
            // so the next onShowFileChooser can store a fresh callback.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // Pass the Uri to the callback.
            if (result != null) {
                uploadMessageArray.onReceiveValue(new Uri[]{result});
            } else {
                uploadMessageArray.onReceiveValue(new Uri[] {});
            }
            uploadMessageArray = null;
        }

    }
}
