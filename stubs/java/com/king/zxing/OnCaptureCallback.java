// Stand-in for the QR-scan library 1.x in package com.king.zxing; not the real library, only the members this project
// uses.
package com.king.zxing;

public interface OnCaptureCallback {

    /** Receives a scanned code; true means the callback has handled it. */
    boolean onResultCallback(String result);
}
