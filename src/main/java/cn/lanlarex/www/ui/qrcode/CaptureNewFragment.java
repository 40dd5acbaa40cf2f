/*
 * Hosts a QR scanner screen and routes each decoded text to a door-unlock, activity-check, payment
 * or web-page action. The capture helper is built in onCreateView, started in onActivityCreated
 * and paused or resumed with the fragment's lifecycle and visibility. Each result pauses scanning,
 * plays a beep and vibrates, then matches the text against several formats in a fixed order. The
 * door and activity paths send requests through the parent activity and show dialogs; most dialogs
 * either resume scanning or leave the screen. The quotation list loaded at creation supplies the
 * text shown in the door-success dialog.
 */
package cn.lanlarex.www.ui.qrcode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import com.lanlarex.router.Router;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.db.QuotationsBean;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.ui.dialog.DoorDialogHelper;
import cn.lanlarex.www.ui.model.QRCodeVo;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.baidu.mobstat.StatService;
import com.king.zxing.ViewfinderView;
import com.king.zxing.OnCaptureCallback;
import com.galnenia.urworkzkingutils.db.LitePalUtil;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptureNewFragment extends BaseFragment implements View.OnClickListener, OnCaptureCallback {
    /**
     * Custom title resource; 0 means the title is chosen from scanType instead. It is only read in
     * initViews, so setTitleResId must be called before the view is created.
     */
    private int titleResId;
    private ImageView flashButton;
    private View rootView;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private com.king.zxing.CaptureHelper captureHelper;
    private MediaPlayer beepPlayer;
    /**
     * Stays 2 when no arguments are given; with arguments but no "type" key it becomes 8. Only the
     * value 32 changes the layout: it selects the alternate title, shows the hint text and hides
     * the flash button.
     */
    private int scanType = 2;
    /**
     * Loaded from the local database on each onCreateView; when empty, the door-success dialog
     * gets an empty string.
     */
    List<QuotationsBean> quotations = new ArrayList<>();

    /**
     * Created once and reused, so later showLoadingDialog calls only re-register listeners and
     * show it again.
     */
    private FeedTypeDialog loadingDialog;

    private void loadQuotations() {
        quotations = LitePalUtil.findAllData(QuotationsBean.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isLayoutEnabled always returns true here, so rootView is always inflated before
        // initViews, which dereferences it.
        if (isLayoutEnabled(getLayoutId())) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Quotations are loaded before the views are wired, and initViews needs rootView to be
        // set.
        loadQuotations();
        initViews();
        return rootView;
    }

    @Override
    public void onFirstCreate() {
    }

    public int getLayoutId() {
        return R.layout.zxl_capture_new;
    }

    public boolean isLayoutEnabled(int resId) {
        return true;
    }

    public int getViewfinderId() {
        return R.id.viewfinderView;
    }

    public int getSurfaceViewId() {
        return R.id.surfaceView;
    }

    public void initViews() {
        surfaceView = (SurfaceView) rootView.findViewById(getSurfaceViewId());
        viewfinderView = (ViewfinderView) rootView.findViewById(getViewfinderId());
        // Continuous scanning without auto-restart means the preview stays paused after a result
        // is handled until restartScan or onResume resumes it.
        captureHelper = new com.king.zxing.CaptureHelper(this, surfaceView, viewfinderView).continuousScan(true);
        captureHelper.autoRestartPreviewAndDecode(false);
        // The helper's own beep is off because onResultCallback plays the fragment's beepPlayer
        // itself.
        captureHelper.playBeep(false);
        captureHelper.setOnCaptureCallback((OnCaptureCallback) this);

        RelativeLayout mTopView = (RelativeLayout) rootView.findViewById(R.id.head_bg);
        TextView titleTextView = (TextView) rootView.findViewById(R.id.head_title);
        TextView cannon = (TextView) rootView.findViewById(R.id.qrcode_canon);
        ImageView backImage = (ImageView) rootView.findViewById(R.id.head_view_back_image);
        flashButton = (ImageView) rootView.findViewById(R.id.img_flash);
        backImage.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        mTopView.setBackgroundColor(getResources().getColor(R.color.transparent));
        backImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.back_white));
        titleTextView.setTextColor(getActivity().getResources().getColor(R.color.white));
        //初始化 鸣叫 设置
        initBeep();
        // Arguments are read after the views are found, so the visibility and title choices below
        // use the final scanType.
        if (getArguments() != null) {
            scanType = getArguments().getInt("type", 8);
        }
        if (titleResId == 0) {
            titleTextView.setText(scanType == 32 ? R.string.scan_canon_title : R.string.qrcode);
        } else {
            titleTextView.setText(titleResId);
        }
        cannon.setVisibility(scanType == 32 ? View.VISIBLE : View.GONE);
        flashButton.setVisibility(scanType == 32 ? View.GONE : View.VISIBLE);
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    private void initBeep() {
        if (beepPlayer == null) {
            // Lets the hardware volume keys control the music stream the beep plays on.
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                // The descriptor is closed once the data source is set; if setting the source or
                // preparing fails, the player is released and left null, so playBeepAndVibrate
                // silently skips the sound.
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Both channels are set to a tenth of full volume.
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer.release();
                beepPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Rewinds after each play so the next start() replays the beep from the beginning.
            mp.seekTo(0);
        }
    };
    /**
     * Used by setFlashEnabled to reach the open camera; valid only after initViews has created
     * captureHelper.
     */
    public com.king.zxing.camera.CameraManager getCameraManager() {
        return captureHelper.getCameraManager();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // captureHelper was created in onCreateView, which runs before this callback, so it is
        // never null here.
        captureHelper.onCreate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is hidden or shown with a transaction, onPause and onResume are not
        // called, so the camera is paused and resumed here.
        if (hidden) {
            LogUtils.e("11111------隐藏");
            captureHelper.onPause();
        } else {
            LogUtils.e("11111------显示");
            captureHelper.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The beep player is released and nulled so a later call cannot use a released player.
        captureHelper.onDestroy();
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
    }

    @Override
    public boolean onResultCallback(String result) {
        //停止扫码
        captureHelper.onPause();
        // Scanning is paused before any handling so no second result arrives while dialogs or
        // requests are pending.
        playBeepAndVibrate();
        // Returning false on empty text leaves the scanner paused; the toast is the only feedback.
        if (result == null || TextUtils.isEmpty(result)) {
            ToastUtil.show(getParentActivity(),"Scan failed!");
            return false;
        }
        LogUtils.e("1111-扫码---result : " + result);
        // If the router recognises the text as one of its own links, it navigates and no further
        // matching is done.
        if (Router.getInstance().handleUrl(getActivity(), result))
            return false;
        // The domain is rewritten first, so every branch below matches against the rewritten text.
        String qrCode = StringHandleZutil.repleaceDomain(result);
        try {
            // Checks run in order and only the first match is used: the trimmed prefix, then the
            // unlock path, then the unlock URL, then a JSON activity code, then a payment link,
            // and finally a door JSON.
            if (qrCode.trim().startsWith("$$$MJ")) {
                openDoorWithCode(qrCode.trim());
            } else if (qrCode.contains(UrlConfig.qrcodeUnlockPath)) {
                // Takes the last path segment and drops any query, e.g. ".../ABC123?x=1" gives
                // "ABC123?x=1" and then "ABC123".
                String urlStrSub = qrCode.substring(qrCode.lastIndexOf("/") + 1);
                int index = urlStrSub.indexOf("?");
                openDoorWithCode(index != -1 ? urlStrSub.substring(0, index) : urlStrSub);
            } else if (qrCode.contains(UrlConfig.qrcodeUnlockUrl)) {
                // The doorInfo query parameter is expected to hold the same JSON that
                // handleQrCodeResult parses.
                Map<String, String> map = Router.getInstance().parseParams(qrCode);
                String doorInfo = (String) map.get("doorInfo");
                handleQrCodeResult(doorInfo);
            } else if (qrCode.contains("type") && qrCode.contains("activityId")) {
                // Text that contains both words but is not valid JSON throws here and ends in the
                // catch block below.
                JSONObject jsonObject = new JSONObject(qrCode);
                int type = jsonObject.optInt("type");
                // Only type 1 queries the server; any other value, including a missing type read
                // as 0, shows the unsupported-code dialog.
                if (type == 1) {
                    fetchActivityInfo(jsonObject.optString("activityId"));
                } else {
                    showDontScanDialog();
                }
            } else if (qrCode.contains("v2/sweepCode/pay")) {
                // Payment links open in the in-app web page with the whole scanned text as the
                // URL.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", qrCode);
                getActivity().startActivity(intent);
            } else {
                handleQrCodeResult(qrCode);
            }
        } catch (Exception e) {
            // Any parse or lookup failure in the branches above falls back to opening the scanned
            // text as a web page.
            Router.getInstance().openWebPage(getActivity(), qrCode, 0x07);
        }
        return true;
    }

    /**
     * Only codes 1 and 2 show a dialog, each with a variant depending on whether a name was
     * returned; other codes show nothing and the scanner stays paused.
     */
    private void handleActivityInfo(String response) throws JSONException {
        JSONObject object = new JSONObject(response);
        int code = object.optInt("code");
        String name = object.optString("name");
        if (code == 2) {
            if (TextUtils.isEmpty(name)) {
                showAlertDialog(getString(R.string.scan_set_activity_title), getString(R.string.scan_set_activity_message));
            } else {
                showAlertDialog(getString(R.string.scan_set_activity_title1), getString(R.string.scan_set_activity_message1, name));
            }
        } else if (code == 1) {
            if (TextUtils.isEmpty(name)) {
                showAlertDialog(getString(R.string.scan_set_activity_title2), getString(R.string.scan_set_activity_message2));
            } else {
                showAlertDialog(getString(R.string.scan_set_activity_title3), getString(R.string.scan_set_activity_message1, name));
            }
        }
    }

    /**
     * Looks up the activity id on the server; the response text is passed to handleActivityInfo,
     * and unparseable responses are dropped without feedback.
     */
    private void fetchActivityInfo(String activityId) {
        getParentActivity().sendRequest(HomeManager.getInstance().queryActivity(activityId), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    handleActivityInfo(s);
                } catch (JSONException e) {
                }
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // Error code 1 gets its own dialog; other errors go to the parent activity's
                // standard error handling.
                if (errorBean.getCode() == 1) {
                    showAlertDialog(getString(R.string.scan_set_activity_title4), getString(R.string.scan_set_activity_message4));
                } else {
                    getParentActivity().onRequestError(errorBean);
                }
                return true;
            }
        });
    }

    private void playBeepAndVibrate() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds; the beep plays only if initBeep succeeded.
        vibrator.vibrate(200);
        if (beepPlayer != null)
            beepPlayer.start();
    }


    /**
     * Sends the door id, token and type taken from the scanned JSON; success logs a statistics
     * event and shows the success dialog.
     */
    private void openDoor(String doorID, String token, String type) {
        getParentActivity().sendRequest(HomeManager.getInstance().openDoor(doorID, token, type), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String o) {
                StatService.onEvent(getParentActivity(), "1800", getString(R.string.scan_code_open));
                showOpenDoorSuccess();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // 257 is passed to the parent's shared handler, 0 is shown as a network error, and
                // any other code shows the generic cannot-open message.
                if (errorBean.getCode() == 257) {
                    getParentActivity().onRequestError(errorBean);
                } else if (errorBean.getCode() == 0) {
                    showOpenDoorFailure(getString(R.string.str_network_error));
                } else {
                    showOpenDoorFailure(getString(R.string.dont_open_the_door_message));
                }
                return true;
            }
        });
    }

    /**
     * Listeners are set again on every call; cancelling the dialog or selecting an item both
     * finish the hosting activity.
     */
    private void showLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new FeedTypeDialog(context);
        }
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                getActivity().finish();
            }
        });

        loadingDialog.setOnTypeSelectedListener(new FeedTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onSelected(View view) {
                getActivity().finish();
            }
        });

        loadingDialog.show();
    }

    /**
     * Runs only after the login check succeeds; the stored mobile number defaults to an empty
     * string when none is saved.
     */
    private void openDoorWithCode(final String doorCode) {
        getParentActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                String mobile = (String) SPUtils.get(getParentActivity(), "USER_INFO", "USER_INFO_MOBILE", "");
                getParentActivity().sendRequest(HomeManager.getInstance().openDoorByQrcode(mobile, doorCode), String.class, new ResponseCallback<String>() {
                    @Override
                    public void onResponse(String o) {
                        // Picks a random quotation index from 0 to size-1, e.g. size 5 and random
                        // 0.73 gives 3; with an empty list it is 0 but unused because of the
                        // isEmpty check below.
                        int position = (int) (Math.random() * quotations.size());
                        DoorDialogHelper.showOpenDoorSuccess(getActivity(), new DoorDialogHelper.DoorDialogListener() {
                            @Override
                            public void onCancel(View view) {
                                Intent intent = new Intent();
                                intent.putExtra("isFromOpenDoorSuccess", true);
                                Router.getInstance().jump(getActivity(), "homePage", intent);
                            }

                            @Override
                            public void onShare(View view) {
                                //显示进度框
                                showLoadingDialog(getActivity());
                            }
                        }, "", quotations.isEmpty() ? "" : quotations.get(position).getStr());
                    }

                    // Whatever the error code, the failure dialog is shown, and dismissing it
                    // resumes scanning.
                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        //onErrorr() 请求失败了
                        DoorDialogHelper.showOpenDoorFailWithListener(getActivity(), "", new DoorDialogHelper.DoorDialogListener() {
                            @Override
                            public void onCancel(View view) {
                                //点击提示，重新开始扫描
                                restartScan(0);
                            }

                            @Override
                            public void onShare(View view) {
                            }
                        });
                        return true;
                    }
                });
            }
        });

    }

    /**
     * Resumes the paused capture so the next code can be decoded.
     */
    private void restartScan(int delayMS) {
        captureHelper.onResume();
    }

    private void handleQrCodeResult(String result) {
        // Parses the text as door JSON; non-JSON input throws and reaches the catch block in
        // onResultCallback.
        QRCodeVo vo = GsonUtils.getGson().fromJson(result, QRCodeVo.class);

        // A door id is required; a null result or empty id shows the unsupported-code dialog
        // instead.
        if (vo != null && !android.text.TextUtils.isEmpty(vo.getDid())) {
            LoadingDialogs.showLoading(getParentActivity());
            openDoor(vo.getDid(), vo.getOpr(), vo.getPid());
        } else {
            showDontScanDialog();
        }
    }

    private void showOpenDoorSuccess() {
        // Returns without a dialog when the fragment has no parent activity, as can happen if the
        // response arrives after detaching.
        if (getParentActivity() == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(getString(R.string.open_the_door_success));
        builder.setMessage(getString(R.string.open_the_door_message));
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("isFromOpenDoorSuccess", true);
                Router.getInstance().jump(getActivity(), "homePage", intent);
            }
        }).create();
        // Not cancelable, so the button, which jumps to the home page, is the only way out.
        builder.setCancelable(false);
        builder.show();
    }

    private void showOpenDoorFailure(String message) {
        if (getParentActivity() == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(getString(R.string.dont_open_the_door_success));
        builder.setMessage(message);
        builder.setNegativeButton(getString(R.string.back), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Scanning resumes before the dialog closes, so the user can retry right away.
                restartScan(0);
                dialog.dismiss();
            }
        }).create();
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shown for codes that match no supported format; its button resumes scanning rather than
     * leaving.
     */
    private void showDontScanDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(getString(R.string.dont_scan_title));
        builder.setMessage(getString(R.string.dont_scan_message));
        builder.setNegativeButton(getString(R.string.back), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                restartScan(0);
                dialog.dismiss();
            }
        }).create();
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Unlike the door dialogs, confirming here finishes the parent activity instead of resuming
     * the scan.
     */
    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getParentActivity().finish();
            }
        }).create();
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onClick(View v) {
        // Only the back image and the flash button are registered with this listener in initViews.
        switch (v.getId()) {
            case R.id.head_view_back_image:
                getActivity().finish();
                break;
            case R.id.img_flash:
                toggleFlash();
                break;
        }
    }

    private void toggleFlash() {
        toggleFlashView(flashButton);
    }

    /**
     * The view's selected state stands for the torch state: it starts unselected, and each tap
     * inverts it and applies the new value to the camera.
     */
    private void toggleFlashView(View view) {
        boolean flash = view.isSelected();
        setFlashEnabled(!flash);
        view.setSelected(!flash);
    }

    /**
     * Reads the open camera's parameters, sets the torch mode on them and writes them back; the
     * camera must already be open.
     */
    public void setFlashEnabled(boolean enabled) {
        com.king.zxing.camera.CameraManager cameraManager = getCameraManager();
        Camera camera = cameraManager.getOpenCamera().getCamera();
        Camera.Parameters parameters = camera.getParameters();
        com.king.zxing.camera.CameraConfigurationUtils.setTorch(parameters, enabled);
        camera.setParameters(parameters);
    }

}
