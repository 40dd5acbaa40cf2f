// Stand-in for the QR-scan library 1.x in package com.king.zxing; not the real library, only the members this project
// uses.
// The stand-in opens no camera, so getOpenCamera() stays null.
package com.king.zxing.camera;

import com.king.zxing.camera.open.OpenCamera;

public final class CameraManager {

    private OpenCamera openCamera;

    /** The opened camera, or null while none is open. */
    public OpenCamera getOpenCamera() {
        return openCamera;
    }
}
