/*
 * Pairs a cropped bitmap with a rotation reduced by %, so 450 becomes 90; recycle frees the bitmap
 * once, after which getBitmap returns null.
 */
package cn.lanlarex.businessbase.crop;

import android.graphics.Bitmap;

public class CropResult {
    private Bitmap bitmap;
    private int rotation;

    public CropResult(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation % 360;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

}
