// Stand-in for the Baidu Cloud live-streaming SDK (com.baidu.cloud.*); not the real SDK, only the
// members this project uses. There is no camera or RTMP server behind it: the session only records
// what it was told and never reports a connection.
package com.baidu.cloud.mediastream.session;

import android.content.Context;
import android.view.SurfaceHolder;

import com.baidu.cloud.bdrtmpsession.BDRtmpSessionBasic;
import com.baidu.cloud.bdrtmpsession.OnSessionEventListener;
import com.baidu.cloud.mediastream.config.LiveConfig;

/** Camera capture plus RTMP push. The stand-in keeps its state; nothing is captured or sent. */
public class LiveStreamSession {

    private final LiveConfig config;
    private OnSessionEventListener listener;
    private SurfaceHolder surfaceHolder;
    private String pushUrl;
    private BDRtmpSessionBasic.UserRole role;
    private int cameraId;
    private boolean flashOn;
    private boolean deviceReady;
    private boolean streaming;

    public LiveStreamSession(Context context, LiveConfig config) {
        this.config = config;
    }

    public void setRtmpEventListener(OnSessionEventListener listener) {
        this.listener = listener;
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public void setupDevice() {
        deviceReady = true;
    }

    public void releaseDevice() {
        deviceReady = false;
    }

    /** Sets the push address and role; the stand-in has no server, so no connection follows. */
    public void configRtmpSession(String pushUrl, BDRtmpSessionBasic.UserRole role) {
        this.pushUrl = pushUrl;
        this.role = role;
    }

    public void destroyRtmpSession() {
        streaming = false;
        pushUrl = null;
    }

    public void startStreaming() {
        streaming = pushUrl != null;
    }

    public void stopStreaming() {
        streaming = false;
    }

    public void toggleFlash(boolean on) {
        flashOn = on;
    }

    /** No camera to switch between. */
    public boolean canSwitchCamera() {
        return false;
    }

    public void switchCamera(int cameraId) {
        this.cameraId = cameraId;
    }
}
