// Stand-in for the camera module (com.jianjin.camera); not the real module, only what this project calls.
package com.jianjin.camera.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview container. The stand-in has no camera: it records what it was asked to do, and a
 * picture request is answered with onTakePictureFailed.
 */
public class CameraContainer extends FrameLayout {

    /** What this container was asked to do, in order (for inspection). */
    public final List<String> requests = new ArrayList<>();

    private Activity activity;
    private boolean previewing;

    public CameraContainer(Context context) {
        super(context);
    }

    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
        requests.add("bindActivity");
    }

    public void startPreview() {
        previewing = true;
        requests.add("startPreview");
    }

    public void stopPreview() {
        previewing = false;
        requests.add("stopPreview");
    }

    public void takePicture(TakePictureListener listener) {
        requests.add("takePicture");
        if (listener != null) {
            listener.onTakePictureFailed("no camera available");
        }
    }

    public void release() {
        previewing = false;
        activity = null;
        requests.add("release");
    }
}
