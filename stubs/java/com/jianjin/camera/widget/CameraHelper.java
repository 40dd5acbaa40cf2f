// Stand-in for the camera module (com.jianjin.camera); not the real module, only what this project calls.
package com.jianjin.camera.widget;

import android.content.Context;

/**
 * Process-wide camera handle. The stand-in opens no hardware; release() only forgets the instance.
 */
public class CameraHelper {

    private static CameraHelper instance;

    private final Context context;

    private CameraHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized CameraHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CameraHelper(context);
        }
        return instance;
    }

    public void release() {
        synchronized (CameraHelper.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
