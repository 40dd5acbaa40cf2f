package cn.lanlarex.www.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Shrinks a picked portrait and turns it into the Base64 text the upload request carries.
 */
public class BitmapUtils {

    /** Scales the bitmap so that its longer side is maxSide pixels; smaller bitmaps stay as they are. */
    public static Bitmap resize(Bitmap source, int maxSide) {
        int width = source.getWidth();
        int height = source.getHeight();
        int longer = Math.max(width, height);
        if (longer <= maxSide) {
            return source;
        }
        float scale = (float) maxSide / longer;
        return Bitmap.createScaledBitmap(source, Math.round(width * scale), Math.round(height * scale), true);
    }

    /** JPEG at the given quality (0-100), Base64 encoded without line breaks. */
    public static String encodeToString(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
