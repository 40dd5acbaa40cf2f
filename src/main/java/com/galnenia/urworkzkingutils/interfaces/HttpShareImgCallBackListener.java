/*
 * Two-outcome callback: onFinish hands over a Bitmap with an int bitType code, and onError hands
 * over the exception.
 */
package com.galnenia.urworkzkingutils.interfaces;

import android.graphics.Bitmap;

public interface HttpShareImgCallBackListener {
    void onFinish(Bitmap bitmap, int bitType);

    void onError(Exception e);
}
