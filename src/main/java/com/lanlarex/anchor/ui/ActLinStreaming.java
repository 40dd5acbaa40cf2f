/*
 * Full-screen camera activity that previews the camera and pushes it as a live stream. onCreate
 * reads the orientation extra, picks the matching layout, binds the views and draws the stopped
 * state. It then builds the streaming session from the shared AnchorConfig settings. The streaming
 * button works in two stages: the first tap sets up the device and configures the RTMP session
 * with the push URL, and later taps start or stop streaming. Every button and icon update goes
 * through onStateChanged, either called directly or reached through the handler by a message code.
 */
package com.lanlarex.anchor.ui;

import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cloud.bdrtmpsession.OnSessionEventListener;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lanlarex.anchor.AnchorConfig;
import com.lanlarex.anchor.Resources2;

@NBSInstrumented
public class ActLinStreaming extends AppCompatActivity implements OnSessionEventListener {
    String tag = "ActLinStreaming";
    /**
     * Passed as the license key to the license manager in setupStreamer, before the session is
     * built.
     */
    String configKey = "";

    protected Button startButton = null;
    protected ImageView focusIcon = null;
    protected Button flashButton = null;
    protected Button effectButton = null;
    protected TextView statusText = null;
    protected LinearLayout loadingLayout = null;
    protected SurfaceView previewView = null;

    com.baidu.cloud.mediastream.session.LiveStreamSession streamer;
    /**
     * Stays -1 until setupStreamer selects the front camera. The flash and camera-switch handlers
     * compare it with the back-camera id.
     */
    private int cameraFacing = -1;
    /**
     * Flash state as last requested in onClickSwitchFlash. onClickSwitchCamera reads it to choose
     * the flash button image.
     */
    private boolean flashOn = false;
    /**
     * Set once the first button tap has set up the device and configured the RTMP session. It
     * guards both the second stage of the button and the teardown in onDestroy.
     */
    protected boolean started = false;
    /**
     * Written by the button handler and by onStateChanged codes 1 and 2. It decides whether a
     * later tap starts or stops streaming.
     */
    protected boolean streaming = false;

    /**
     * Boxed value read from the intent in onCreate. setupStreamer unboxes it, so onCreate must set
     * it before calling setupStreamer.
     */
    Boolean landscape;

    boolean flag = true;

    /**
     * These defaults are replaced in onCreate by intent extras, then replaced again in
     * setupStreamer by the configured video size.
     */
    private int width = 1280;
    private int height = 720;

    /**
     * Comes from the "push_url" extra and may be null. A null or empty URL keeps the second tap
     * from starting the stream.
     */
    private String pushUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(tag, "onCreate");

        Window win = getWindow();
        win.addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        win.setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        win.requestFeature ( Window.FEATURE_NO_TITLE );

        landscape = getIntent().getBooleanExtra("oritation_landscape", false);

        // Default size for landscape. The portrait branch swaps it to 1080 x 1920.
        int res_w = 1920;
        int res_h = 1080;
        if (landscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(Resources2.Layout2.activity_streaming_landscape);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(Resources2.Layout2.activity_streaming_portrait);
            res_w = 1080;
            res_h = 1920;
        }

        // Must run before onStateChanged, because onStateChanged writes to startButton and
        // statusText.
        bindViews();

        // Code 2 draws the start icon, enables the button and clears streaming.
        onStateChanged(2, null);

        width = getIntent().getIntExtra("res_w", res_w);
        height = getIntent().getIntExtra("res_h", res_h);
        pushUrl = getIntent().getStringExtra("push_url");

        // Needs previewView bound and landscape already set.
        setupStreamer();
    }

    private void bindViews() {
        loadingLayout = (LinearLayout) findViewById(Resources2.Id.loading_anim);

        startButton = (Button) findViewById(Resources2.Id.btn_streaming_action);
        // Stays disabled until onStateChanged enables it with code 1 or 2.
        startButton.setEnabled(false);

        previewView = (SurfaceView) findViewById(Resources2.Id.sv_camera_preview);

        focusIcon = (ImageView) findViewById(Resources2.Id.iv_ico_focus);

        flashButton = (Button) findViewById(Resources2.Id.iv_flash_state);

        effectButton = (Button) findViewById(Resources2.Id.iv_effect_state);

        statusText = (TextView) findViewById(Resources2.Id.tv_streaming_action);
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it
     * delivers on the main thread's looper. A message carries the state code in what and the
     * parameter in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onStateChanged(msg.what, msg.obj);
        }
    };

    //根据状态更新推流界面
    void onStateChanged(int state, Object param)
    {
        // Codes: 0 shows the blocked icon and disables the button; 1 means streaming; 2 means
        // stopped; 4 hides the focus icon; 8 shows param as a toast. Any other code is ignored.
        // For code 8, param must be a String or the cast fails.
        switch (state) {
            case 0:
                startButton.setBackgroundResource(Resources2.Drawable2.btn_block_streaming);
                // Called after setBackgroundResource because setting a background can apply the
                // drawable's own padding.
                startButton.setPadding(0, 0, 0, 0);
                statusText.setText("");
                startButton.setEnabled(false);
                break;
            case 1:
                Log.i(tag, "Starting Streaming succeeded!");
                streaming = true;
                startButton.setBackgroundResource(Resources2.Drawable2.btn_stop_streaming);
                startButton.setPadding(0, 0, 0, 0);
                statusText.setText("");

                startButton.setEnabled(true);
                break;
            case 2:
                Log.i(tag, "Stopping Streaming succeeded!");
                streaming = false;
                startButton.setBackgroundResource(Resources2.Drawable2.btn_start_streaming);
                startButton.setPadding(0, 0, 0, 0);
                statusText.setText("");

                startButton.setEnabled(true);
                break;
            case 4:
                focusIcon.setVisibility(View.GONE);
                break;
            case 8:
                Toast toast_status = Toast.makeText(this, (String) param, Toast.LENGTH_SHORT);
                toast_status.show();
                break;
            default:
                break;
        }
    }

    ///设置直播参数
    void setupStreamer(){
        com.baidu.cloud.license.LicenseManager.setLicenseKey(configKey);

        // The video orientation is 0 in landscape and 90 in portrait.
        int orientation = landscape ? 0 : 90;

        // In portrait the configured size is swapped. For example, a configured 1280 x 720 becomes
        // width 720 and height 1280.
        if (landscape) {
            width = AnchorConfig.apiClient.videoWidth;
            height = AnchorConfig.apiClient.videoHeight;
        } else {
            width = AnchorConfig.apiClient.videoHeight;
            height = AnchorConfig.apiClient.videoWidth;
        }

        // Every session starts on the front camera, so the flash button does nothing until the
        // user switches cameras.
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        com.baidu.cloud.mediastream.config.LiveConfig.Builder builder= new com.baidu.cloud.mediastream.config.LiveConfig.Builder();

        // Video size, frame rate and the bitrate range come from AnchorConfig.apiClient. Audio is
        // fixed at 44100 Hz and 64000 bps.
        builder
                .setVideoOrientation(orientation)
                .setCameraId(cameraFacing)
                .setVideoWidth(width)
                .setVideoHeight(height)
                .setVideoFPS(AnchorConfig.apiClient.frameRate)
                .setInitVideoBitrate(AnchorConfig.apiClient.initBitrate)
                .setMinVideoBitrate(AnchorConfig.apiClient.minBitrate)
                .setMaxVideoBitrate(AnchorConfig.apiClient.maxBitrate)
                .setVideoEnabled(true)
                .setAudioEnabled(true)
                .setAudioSampleRate(44100)
                .setAudioBitrate(64000);

        Gson gson = new Gson();
        Log.i("",   gson.toJson(AnchorConfig.apiClient));

        // The event listener and preview surface are attached here. Device setup waits for the
        // first button tap.
        streamer = new com.baidu.cloud.mediastream.session.LiveStreamSession(this, builder.build());
        streamer.setRtmpEventListener(this);
        streamer.setSurfaceHolder(previewView.getHolder());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sessions are released only when started is set, since setupDevice and configRtmpSession
        // run only on the first tap.
        if (started){
            streamer.destroyRtmpSession();
            streamer.releaseDevice();
        }
    }

    public void onClickSwitchFlash(View v) {
        // Flash works only on the back camera. Taps while the front camera is active are ignored.
        if (cameraFacing != Camera.CameraInfo.CAMERA_FACING_BACK) return;
        // Sends the opposite of the stored state, then flips flashOn to match.
        streamer.toggleFlash(!flashOn);//改变闪光灯的状态
        flashOn = !flashOn;
        flashButton.setBackgroundResource(flashOn ? Resources2.Drawable2.btn_flash_on : Resources2.Drawable2.btn_flash_off);
    }

    public void onClickSwitchCamera(View v) {
        // Switching flips cameraFacing and changes the camera. If flashOn is set, the button shows
        // off for the front camera and on for the back camera, and flashOn keeps its value. When
        // switching is not supported, a toast is shown instead.
        if (streamer.canSwitchCamera()) {
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                streamer.switchCamera(cameraFacing);
                if (!flashOn) return;
                flashButton.setBackgroundResource(Resources2.Drawable2.btn_flash_off);
            } else {
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                streamer.switchCamera(cameraFacing);
                if (!flashOn) return;
                flashButton.setBackgroundResource(Resources2.Drawable2.btn_flash_on);
            }
            return;
        }
        Toast toast_status = Toast.makeText(this, "抱歉！该分辨率下不支持切换摄像头！", Toast.LENGTH_SHORT);
        toast_status.show();
    }

    /**
     * Checked before setup and before starting. Returning false makes the tap do nothing. This
     * version always allows the tap.
     */
    public boolean isStartValid()
    {
        Log.i(tag, "IsStartValid: super");
        return true;
    }

    public void onClickStreamingButton(View v) {
        if (!started) {
            if (!isStartValid()) return;

            // Code 0 disables the button. It stays disabled until a later state 1 or 2 update.
            onStateChanged(0, null);

            streamer.setupDevice();
            // Joins the RTMP session as host using pushUrl. Streaming itself begins only on a
            // later tap.
            streamer.configRtmpSession(pushUrl, com.baidu.cloud.bdrtmpsession.BDRtmpSessionBasic.UserRole.Host);
            started = true;
            Log.i(tag, "onClickStreamingButton: " + pushUrl);

            return;
        }

        // Starts only when not already streaming and the URL is non-empty. Otherwise it stops. For
        // example, with an empty URL a tap while stopped takes the stop branch and redraws state
        // 2.
        if (!streaming && !TextUtils.isEmpty(pushUrl)) {
            if (!isStartValid()) return;

            streamer.startStreaming();//开始推流
            streaming = true;
            onStateChanged(1, null);
        } else {
            streamer.stopStreaming();//停止推流
            streaming = false;
            onStateChanged(2, null);
        }
    }
}
