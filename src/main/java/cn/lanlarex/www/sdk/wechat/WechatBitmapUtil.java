/*
 * Encodes bitmaps into byte arrays for WeChat sharing. toPngBytes compresses the whole bitmap as
 * PNG, and toThumbnailBytes copies a square from the top-left corner and encodes it as JPEG. Both
 * can recycle the source bitmap, after which the caller must not touch it.
 */
package cn.lanlarex.www.sdk.wechat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享bitmap转byte[] 相关操作
 */
public class WechatBitmapUtil {
    /**
     * 将bitmap转化为BYTE[]
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean needRecycle) {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens only after compress has already encoded the pixels.
            bitmap.recycle();
        }

        final byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将bitmap转化为BYTE[](缩略图)
     */
    public static byte[] toThumbnailBytes(Bitmap bitmap, boolean needRecycle) {
        int cropWidth = 0;
        int cropHeight = 0;
        // The side of the square is the shorter dimension; for example a 150x300 bitmap yields a
        // 150x150 copy of its top part.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            // 这里对bitmap做裁剪
            cropWidth = bitmap.getWidth();
            cropHeight = bitmap.getWidth();
        } else {
            cropWidth = bitmap.getHeight();
            cropHeight = bitmap.getHeight();
        }

        // RGB_565 has no alpha channel, so the thumbnail carries no transparency.
        final Bitmap thumbnail = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(thumbnail);

        while (true) {
            // The source and destination rectangles are identical, so pixels are copied unscaled
            // from the top-left corner.
            canvas.drawBitmap(bitmap, new Rect(0, 0, cropWidth, cropHeight), new Rect(0, 0, cropWidth, cropHeight), null);
            if (needRecycle)
                bitmap.recycle();

            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // thumbnail is recycled before returning. Only the JPEG bytes remain.
            thumbnail.recycle();
            final byte[] bytes = outputStream.toByteArray();
            try {
                outputStream.close();
                return bytes;
            } catch (Exception e) {
                e.printStackTrace();
            }
            cropWidth = bitmap.getHeight();
            cropHeight = bitmap.getHeight();
        }
    }
}
