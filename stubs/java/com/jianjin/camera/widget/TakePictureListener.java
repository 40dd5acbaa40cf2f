// Stand-in for the camera module (com.jianjin.camera); not the real module, only what this project calls.
package com.jianjin.camera.widget;

public interface TakePictureListener {

    /** Receives the path of the saved picture. */
    void onPictureTaken(String path);

    void onTakePictureFailed(String message);
}
