package cn.lanlarex.www.sdk.image;

import android.graphics.Bitmap;

import cn.lanlarex.www.utils.BitmapUtil;

/**
 * Decodes a picture file scaled down to about the given height and width, as
 * BitmapUtil.decodeSampledFile does; crop true cuts it to exactly that size. Null when the file
 * cannot be decoded.
 */
public class AvatarBitmapLoader {

    public static Bitmap loadBitmap(String path, int height, int width, boolean crop) {
        return BitmapUtil.decodeSampledFile(path, height, width, crop);
    }

    public static Bitmap decodeBitmap(String path, int height, int width, boolean crop) {
        return loadBitmap(path, height, width, crop);
    }

    public static Bitmap load(String path, int height, int width, boolean crop) {
        return loadBitmap(path, height, width, crop);
    }
}
