// Stand-in for the QR-scan library 1.x in package com.king.zxing; not the real library, only the members this project
// uses.
package com.king.zxing.camera.open;

import android.hardware.Camera;

/** An opened camera. */
public final class OpenCamera {

    private final Camera camera;

    public OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
