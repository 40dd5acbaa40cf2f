package cn.lanlarex.businessbase.crop;

import android.util.Log;

/**
 * Error log of the crop screen.
 */
class Logger2 {

    private static final String TAG = "EditPhoto";

    static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
