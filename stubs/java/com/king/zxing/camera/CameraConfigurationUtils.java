// Stand-in for the QR-scan library 1.x in package com.king.zxing; not the real library, only the members this project
// uses.
package com.king.zxing.camera;

import android.hardware.Camera;

import java.util.List;

public final class CameraConfigurationUtils {

    private CameraConfigurationUtils() {
    }

    /** Switches the torch on or off in the parameters, when the camera supports a suitable flash mode. */
    public static void setTorch(Camera.Parameters parameters, boolean on) {
        List<String> supported = parameters.getSupportedFlashModes();
        String mode = on
                ? firstSupported(supported, Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON)
                : firstSupported(supported, Camera.Parameters.FLASH_MODE_OFF);
        if (mode != null && !mode.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(mode);
        }
    }

    private static String firstSupported(List<String> supported, String... wanted) {
        if (supported == null) {
            return null;
        }
        for (String mode : wanted) {
            if (supported.contains(mode)) {
                return mode;
            }
        }
        return null;
    }
}
