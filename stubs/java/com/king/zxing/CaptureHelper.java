// Stand-in for the QR-scan library 1.x in package com.king.zxing; not the real library, only the members this project
// uses.
// The stand-in has no camera: it keeps the scan settings and the lifecycle state it is given, never
// opens the camera, and therefore never reports a scanned code.
package com.king.zxing;

import android.view.SurfaceView;

import androidx.fragment.app.Fragment;

import com.king.zxing.camera.CameraManager;

public class CaptureHelper {

    private final Fragment fragment;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private CameraManager cameraManager;
    private OnCaptureCallback onCaptureCallback;
    private boolean continuousScan;
    private boolean autoRestartPreviewAndDecode = true;
    private boolean playBeep;
    private boolean resumed;

    public CaptureHelper(Fragment fragment, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.fragment = fragment;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper autoRestartPreviewAndDecode(boolean autoRestart) {
        this.autoRestartPreviewAndDecode = autoRestart;
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        this.onCaptureCallback = callback;
        return this;
    }

    public void onCreate() {
        cameraManager = new CameraManager();
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
    }

    /** Created by onCreate; null before. */
    public CameraManager getCameraManager() {
        return cameraManager;
    }
}
