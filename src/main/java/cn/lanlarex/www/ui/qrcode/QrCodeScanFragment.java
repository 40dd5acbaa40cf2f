/*
 * Camera QR scanning screen built on a zxing CaptureHelper, which runs the preview and decoder and
 * hands each decoded string to onResultCallback. Each result pauses scanning, vibrates and beeps.
 * The content then decides where it goes: an in-app route, a door-opening request behind a login
 * check, an activity access query, a payment web page, or a JSON door card. Network calls go
 * through the parent activity's requestData, and their callbacks show dialogs that resume
 * scanning, go to the home page or finish the activity. Lifecycle and hide/show events are
 * forwarded to the helper.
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
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.db.QuotationsBean;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.ui.dialog.DoorDialogHelper;
import cn.lanlarex.www.ui.model.QRCodeVo;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.ui.utils.DialogManager;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.king.zxing.ViewfinderView;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.galnenia.urworkzkingutils.db.LitePalUtil;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeScanFragment extends BaseFragment implements View.OnClickListener,OnCaptureCallback{


    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private CaptureHelper captureManager;

    private View rootView;
    /**
     * Scan mode, replaced in initView from the "type" argument. A value of 32 selects the canon
     * title, shows the canon text and hides the flash button.
     */
    private int scanType = 2;
    private MediaPlayer mediaPlayer;
    /**
     * Zero means no override; setTitleResId must be called before onCreateView runs initView to
     * have any effect.
     */
    private int titleResId;

    private ImageView flashButton;
    private FeedTypeDialog loadingDialog;
    /**
     * Replaced from local storage by loadQuotations in onCreateView; the open-door success dialog
     * shows one picked at random.
     */
    List<QuotationsBean> quotations = new ArrayList<>();

    private void loadQuotations() {
        quotations = LitePalUtil.findAllData(QuotationsBean.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If a subclass returns false, rootView keeps its earlier value, and initView looks up
        // views in it.
        if (shouldInflate(getLayoutId()))
            rootView = inflater.inflate(getLayoutId(), container, false);
        loadQuotations();
        initView();
        return rootView;
    }


    public void initView() {
        surfaceView = rootView.findViewById(getSurfaceViewId());
        viewfinderView = rootView.findViewById(getViewfinderId());

        // Continuous scanning without automatic restart: onResultCallback pauses the helper
        // itself, and resumeScan or onResume starts it again.
        captureManager = new CaptureHelper(this, surfaceView, viewfinderView).continuousScan(true);
        captureManager.autoRestartPreviewAndDecode(false);
        // The library beep is off because vibrateAndBeep plays this fragment's own quieter player.
        captureManager.playBeep(false);
        captureManager.setOnCaptureCallback(this);
        RelativeLayout headView = rootView.findViewById(R.id.head_bg);
        TextView headTitle = rootView.findViewById(R.id.head_title);
        TextView canon = rootView.findViewById(R.id.qrcode_canon);
        ImageView imgBack = (ImageView) rootView.findViewById(R.id.head_view_back_image);
        flashButton = (ImageView) rootView.findViewById(R.id.img_flash);

        imgBack.setOnClickListener(this);
        flashButton.setOnClickListener(this);

        headView.setBackgroundColor(getResources().getColor(R.color.transparent));
        imgBack.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.back_white));
        headTitle.setTextColor(getActivity().getResources().getColor(R.color.white));

        initBeep();
        // When arguments exist but have no "type" key, the mode becomes 8 rather than the field
        // default of 2.
        if (getArguments() != null)
            scanType = getArguments().getInt("type", 8);
        if (titleResId == 0) {
            headTitle.setText(scanType == 32 ? R.string.scan_canon_title : R.string.qrcode);
        } else {
            headTitle.setText(titleResId);
        }
        canon.setVisibility(scanType == 32 ? View.VISIBLE : View.GONE);
        flashButton.setVisibility(scanType == 32 ? View.GONE : View.VISIBLE);
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    private void initBeep() {
        if (mediaPlayer == null) {
            // This makes the volume keys adjust the music stream that the beep plays on.
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setOnCompletionListener(beepCompletionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(
                        file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor can be closed once the player has taken its data source.
                file.close();
                // A volume of 0.1 on each channel plays the beep at a tenth of the stream volume.
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // If loading fails, the player is released and cleared, so vibrateAndBeep then
                // only vibrates.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Gives setTorch access to the helper's camera.
     */
    public com.king.zxing.camera.CameraManager getCameraManager() {
        return captureManager.getCameraManager();
    }

    @Override
    public void onFirstCreate() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // captureManager was created by initView during onCreateView, which runs before this
        // callback.
        captureManager.onCreate();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment within its activity pauses the camera, and showing it again resumes
        // the camera, much as pause and resume do.
        if (hidden) {
            LogUtils.e("11111------隐藏");
            captureManager.onPause();
        } else {
            LogUtils.e("11111------显示");
            captureManager.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }



    /**
     * 扫描成功，处理反馈信息
     */
    @Override
    public boolean onResultCallback(String result) {
        // Pausing first stops further results while this one is handled; flows that should scan
        // again call resumeScan later.
        captureManager.onPause();
        vibrateAndBeep();
        if (null != result && !TextUtils.isEmpty(result)) {
            LogUtils.e("1111-扫码---result : " + result);
            // If the router recognises the result as an in-app link, it takes the result, and this
            // method returns false without the checks below.
            if (UrlRouter.getInstance().openLanlarex(getActivity(), result)) return false;
            // Replacing the domain happens before the checks below, so they all test the rewritten
            // string.
            result = StringHandleZutil.repleaceDomain(result);
            try {
                // Order matters: the $$$MJ prefix, then the unlock path, the unlock URL, activity
                // JSON and the pay URL; any other text is tried last as door card JSON.
                if (result.trim().startsWith("$$$MJ")) {
                    loginAndOpenDoor(result.trim());
                } else if (result.contains(UrlConfig.qrcodeUnlockPath)) {
                    // The door id is the text after the last slash without its query; a result
                    // ending in /D42?src=1 gives D42?src=1, then D42.
                    String did = result.substring(result.lastIndexOf("/") + 1);

                    int indexSeparator = did.indexOf("?");
                    if (indexSeparator != -1) {
                        did = did.substring(0, indexSeparator);
                    }
                    loginAndOpenDoor(did);
                } else if (result.contains(UrlConfig.qrcodeUnlockUrl)) {
                    // The doorInfo query value is handled as door card JSON.
                    String json = (String) UrlRouter.getInstance().parseQuery(result).get("doorInfo");
                    handleDoorQrCode(json);
                } else if (result.contains("type") && result.contains("activityId")) {
                    // Text that contains both words but is not valid JSON throws JSONException
                    // here and falls to the catch below.
                    JSONObject jsonObject = new JSONObject(result);
                    int type = jsonObject.optInt("type");

                    // Only type 1 queries activity access; any other type shows the cannot-scan
                    // dialog.
                    if (type == 1) {
                        String activityId = jsonObject.optString("activityId");
                        queryActivityAccess(activityId);
                    } else {
                        showCantScanDialog();
                    }
                } else if (result.contains("v2/sweepCode/pay")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", result);
                    getActivity().startActivity(intent);
                } else {
                    handleDoorQrCode(result);
                }
            } catch (Exception e) {
                // Any exception above, including non-JSON text that reaches handleDoorQrCode,
                // sends the raw result to the router as a URI with code 7.
                UrlRouter.getInstance().openUri(getActivity(), result, 7);
            }
            // True for every non-empty result that the router did not take at the first check,
            // even when an error dialog follows.
            return true;
        } else {
            ToastUtil.show(getParentActivity(), "Scan failed!");
        }
        return false;
    }

    /**
     * Reads code and name from the activity reply; codes 2 and 1 each choose a title and message.
     * If name is non-empty, it is put into the message; for example, code 1 with name "Yoga" uses
     * title3 and message1 with "Yoga". Other codes show nothing.
     */
    private void showOpenDoorPrompt(String cardInfo) throws JSONException {
        JSONObject object = new JSONObject(cardInfo);
        int code = object.optInt("code");
        String msg = object.optString("name");

        if (code == 2) {
            if (TextUtils.isEmpty(msg)) {
                    showAlert(getString(R.string.scan_set_activity_title), getString(R.string.scan_set_activity_message));
            } else
                showAlert(getString(R.string.scan_set_activity_title1), getString(R.string.scan_set_activity_message1,msg));
        } else if (code == 1) {
            if (TextUtils.isEmpty(msg))
                showAlert(getString(R.string.scan_set_activity_title2), getString(R.string.scan_set_activity_message2));
            else
                showAlert(getString(R.string.scan_set_activity_title3), getString(R.string.scan_set_activity_message1,msg));
        }
    }

    private void queryActivityAccess(String activityId) {
        // The reply is requested as a String and parsed as JSON in showOpenDoorPrompt.
        getParentActivity().requestData(HomeManager.getInstance().queryActivity(activityId), String.class, new ResponseCallback() {
            @Override
            public void onResponse(final Object o) {
                showPrompt((String) o);
            }

            public void showPrompt(String cardInfo) {
                try {
                    showOpenDoorPrompt(cardInfo);
                } catch (JSONException e) {

                }
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                int code = errorBean.getCode();
                // Error code 1 gets its own alert; every other error goes to the parent activity's
                // general error handling.
                if (code == 1) {
                    showAlert(getString(R.string.scan_set_activity_title4), getString(R.string.scan_set_activity_message4));
                } else {
                    getParentActivity().onRequestError(errorBean);
                }

                return true;
            }
        });
    }


    private void vibrateAndBeep() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // 100 * 2 gives a 200 ms vibration.
        vibrator.vibrate(100 * 2);

        // mediaPlayer is null when initBeep could not load the sound.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Sends the did, opr and pid from a door card; success shows a dialog that leads to the home
     * page.
     */
    private void openDoor(String did, String opr, String pid) {
        getParentActivity().requestData(HomeManager.getInstance().openDoor(did, opr, pid), String.class, new ResponseCallback() {

            @Override
            public void onResponse(Object o) {
                showOpenDoorSuccess();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                int code = errorBean.getCode();
                // Code 257 goes to the parent activity's general handling, code 0 shows the
                // network-error text, and any other code shows the generic cannot-open text; both
                // failure dialogs resume scanning on Back.
                if (code == 257) {
                    getParentActivity().onRequestError(errorBean);
                } else if (code == 0) {
                    showOpenDoorFailure(getString(R.string.str_network_error));
                } else {
                    showOpenDoorFailure(getString(R.string.dont_open_the_door_message));
                }
                return true;
            }
        });
    }


    private void showLoadingDialog(Context context) {
        // The dialog is created once and reused, but its listeners are set again on every show.
        if (loadingDialog == null) {
            loadingDialog = new FeedTypeDialog(context);
        }
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog or selecting a type both finish the host activity.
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

    private void loginAndOpenDoor(String did) {
        // The door request is made only inside the listener passed to checkLogin, using the mobile
        // saved under USER_INFO.
        getParentActivity().checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                // If no mobile is saved, an empty string is sent.
                String userPhone = (String) SPUtils.get(getParentActivity(), "USER_INFO", "USER_INFO_MOBILE", "");
                getParentActivity().requestData(HomeManager.getInstance().openDoorByQrcode(userPhone, did), String.class, new ResponseCallback() {

                    @Override
                    public void onResponse(Object o) {
                        // Random index in [0, size); five quotations give 0 to 4. With none, the
                        // index is 0, and the empty check below passes an empty string instead of
                        // reading it.
                        int quotationIndex = (int) (Math.random() * quotations.size());
                        DoorDialogHelper.showOpenDoorSuccess(getActivity(), new DoorDialogHelper.DoorDialogListener() {
                            @Override
                            public void onShare(View v) {
                                // Sharing opens the type dialog, whose cancel or selection
                                // finishes the activity.
                                showLoadingDialog(getActivity());
                            }

                            @Override
                            public void onCancel(View v) {
                                // Closing the success dialog goes to the home page with the
                                // isFromOpenDoorSuccess flag set.
                                Intent intent = new Intent();
                                intent.putExtra("isFromOpenDoorSuccess", true);
                                UrlRouter.getInstance().openLanlarex(getActivity(), "homePage", intent);
                            }
                        }, "", quotations.isEmpty() ? "" : quotations.get(quotationIndex).getStr());
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        // Any error, whatever its code, shows the fail dialog; closing it restarts
                        // scanning.
                        DoorDialogHelper.showOpenDoorFailWithListener(getActivity(), "", new DoorDialogHelper.DoorDialogListener() {
                            @Override
                            public void onShare(View v) {
                            }

                            @Override
                            public void onCancel(View v) {
                                resumeScan(0);
                            }
                        });
                        return true;
                    }
                });
            }
        });
    }

    private void resumeScan(int waitms) {
        // Restarts the helper that onResultCallback paused.
        captureManager.onResume();
    }

    private void handleDoorQrCode(String cardInfo) {
        // Gson returns null for empty input and throws on text that is not JSON; the catch in
        // onResultCallback handles that exception.
        QRCodeVo code = GsonUtils.getGson().fromJson(cardInfo, QRCodeVo.class);
        // A card without a did cannot open a door, so the cannot-scan dialog is shown and scanning
        // waits for its Back button.
        if (code == null || TextUtils.isEmpty(code.getDid())) {
            showCantScanDialog();
            return;
        }
        DialogManager.show(getParentActivity());
        openDoor(code.getDid(), code.getOpr(), code.getPid());
    }

    private void showOpenDoorSuccess() {
        // Skips the dialog when there is no parent activity to show it on.
        if (getParentActivity() == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(getString(R.string.open_the_door_success));
        builder.setMessage(getString(R.string.open_the_door_message));
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                Intent intent = new Intent();
                intent.putExtra("isFromOpenDoorSuccess", true);
                UrlRouter.getInstance().openLanlarex(getActivity(), "homePage", intent);
            }
        }).create();
        // setCancelable still takes effect after create because show builds a new dialog from the
        // builder; as the dialog cannot be cancelled, the button is the only way out.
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
                resumeScan(0);
                dialog.dismiss();
            }
        }).create();
        // Not cancelable, so Back is the only exit, and Back resumes scanning.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shown for door cards without a did and for activity codes whose type is not 1; Back restarts
     * scanning.
     */
    private void showCantScanDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(getString(R.string.dont_scan_title));
        builder.setMessage(getString(R.string.dont_scan_message));
        builder.setNegativeButton(getString(R.string.back), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resumeScan(0);
                dialog.dismiss();
            }
        }).create();
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Every activity-access alert finishes the parent activity when it is confirmed.
     */
    private void showAlert(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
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

    /**
     * Together with the id getters below, subclasses can supply a different layout; the defaults
     * match zxl_capture_new.
     */
    public int getLayoutId() {
        return R.layout.zxl_capture_new;
    }

    public boolean shouldInflate(int layoutId) {
        // Always true here, so onCreateView always inflates a fresh rootView.
        return true;
    }

    public int getViewfinderId() {
        return R.id.viewfinderView;
    }

    public int getSurfaceViewId() {
        return R.id.surfaceView;
    }


    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            player.seekTo(0);
        }
    };

    @Override
    public void onClick(View v) {
        // Only the flash and back buttons register this listener in initView.
        switch (v.getId()) {
            case R.id.img_flash:
                onFlashClicked();
                break;
            case R.id.head_view_back_image:
                getActivity().finish();
                break;
        }
    }


    private void onFlashClicked() {
        toggleFlash(flashButton);
    }

    private void toggleFlash(View flashButton) {
        // The button's selected state is the only record of the torch state; it starts unselected,
        // so the first tap turns the torch on.
        boolean isSelected = flashButton.isSelected();

        setTorch(!isSelected);

        flashButton.setSelected(!isSelected);
    }

    /**
     * Reads, changes and writes back the parameters of the helper's camera, so the camera must be
     * open.
     */
    public void setTorch(boolean on) {
        com.king.zxing.camera.CameraManager cameraManager = getCameraManager();
        Camera camera = cameraManager.getOpenCamera().getCamera();

        Camera.Parameters parameters = camera.getParameters();
        com.king.zxing.camera.CameraConfigurationUtils.setTorch(parameters, on);
        // The torch changes only once the modified parameters are set back on the camera.
        camera.setParameters(parameters);
    }

}
