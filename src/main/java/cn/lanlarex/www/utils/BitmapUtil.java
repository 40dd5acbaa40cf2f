/*
 * Bitmap helpers for thumbnails and display: a centred square crop, rounded corners,
 * memory-bounded decoding of an image file to a target size, and a white background fill. The
 * wrappers below forward to these or to ImageSaver. centerCrop recycles the bitmap it was given
 * whenever it returns a new one. decodeSampledFile recycles its intermediate bitmaps as it goes.
 * Failures end in null rather than an exception, except the argument assertion in
 * decodeSampledFile.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import junit.framework.Assert;

@NBSInstrumented
public class BitmapUtil {
    /**
     * Scales so the shorter side equals length, then cuts the centred length-by-length square. A
     * bitmap no larger than length on either side comes back unchanged and may not be square.
     * Null, length <= 0 or any exception gives null.
     */
    public static Bitmap centerCrop(Bitmap source, int length) {
       try { 
           if (null == source) return null;
           if (length <= 0) return null;
           int srcWidth = source.getWidth();
           int srcHeight = source.getHeight();
           int des_width;
           int des_height;
           if (srcWidth > length && srcHeight > length) {

               // Example: 400x300 with length 100 gives dTemp = 100*400/300 = 133, so the scaled
               // size is 133x100, offsetX = (133-100)/2 = 16 and offsetY = 0.
               int dTemp = length * Math.max(srcWidth, srcHeight);
               dTemp = dTemp / Math.min(srcWidth, srcHeight);
               des_width = des_height = dTemp;
               if (srcWidth > srcHeight) {
                   des_height = length;
               } else {
                   des_width = length;
               }

               Bitmap temp = Bitmap.createScaledBitmap(source, des_width, des_height, true);
               // The source is recycled here, so the caller's bitmap is unusable once a new one is
               // returned.
               source.recycle();
               int offsetX = 0;
               int offsetY = 0;
               offsetX = (des_width - length) / 2;
               offsetY = (des_height - length) / 2;
               Bitmap des = Bitmap.createBitmap(temp, offsetX, offsetY, length, length);
               temp.recycle();
               return des;
           } else {
               return source;
           }
       } catch (Exception e) {
           return null;
       }
    }

    /**
     * Draws an anti-aliased rounded rectangle as a mask, then draws the source with SRC_IN so only
     * pixels inside the mask are kept. The corners stay transparent in the new ARGB_8888 bitmap,
     * and the source is not changed.
     */
    public static Bitmap roundCorners(Bitmap source, int roundPixels) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rectF = new RectF(0,0,source.getWidth(),source.getHeight());
        canvas.drawRoundRect(rectF, roundPixels, roundPixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return bitmap;
    }

    public static Bitmap decodeSampledFile(String path, int imgHeight, int imgWidth,
            boolean isCrop) {
        Bitmap bmp = null, tmp = null;
        // junit's Assert throws AssertionFailedError for a null or empty path or a non-positive
        // size, and nothing below catches it.
        boolean bError = (path == null || path.equals("") || imgHeight <= 0 || imgWidth <= 0);
        Assert.assertTrue(!bError);
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight; tmp
            // is recycled in case a bitmap comes back anyway.
            options.inJustDecodeBounds = true;
            tmp = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
            if (tmp != null)
                tmp.recycle();
            double destHeight = imgHeight;
            double destWidth = imgWidth;
            double ratio, wRatio, hRatio;
            hRatio = options.outHeight * 1.0 / destHeight;
            wRatio = options.outWidth * 1.0 / destWidth;
            // Crop mode takes the smaller ratio so the decoded image still covers the target in
            // both directions; fit mode takes the larger so the image fits inside it.
            if (isCrop)
                ratio = hRatio > wRatio ? wRatio : hRatio;
            else
                ratio = hRatio < wRatio ? wRatio : hRatio;
            options.inSampleSize = (int) ratio;
            if (options.inSampleSize <= 1)
                options.inSampleSize = 1;
            // Raises the sample size until the pixel count divided by inSampleSize is at most
            // 2764800. Example: a 4000x3000 file fit to 400x300 has ratio 10, and 12000000/10 =
            // 1200000 already passes.
            while ((options.outHeight * options.outWidth)/options.inSampleSize
                    > 2764800 /* 1600 * 1728 */) {
                ++options.inSampleSize;
            }
            int outWidth, outHeihgt;
            // The output size keeps the file's aspect ratio. Example: a 1000x2000 file cropped to
            // 100x100 has hRatio 20 > wRatio 10, so it scales to 100x200 and the crop below starts
            // at (0, 50).
            if (isCrop) {
                if (hRatio > wRatio) {
                    outWidth = imgWidth;
                    outHeihgt = (int) (1.0 * destWidth * options.outHeight / options.outWidth);
                } else {
                    outHeihgt = imgHeight;
                    outWidth = (int) (1.0 * destHeight * options.outWidth / options.outHeight);
                }
            } else {
                if (hRatio < wRatio) {
                    outWidth = imgWidth;
                    outHeihgt = (int) (1.0 * destWidth * options.outHeight / options.outWidth);
                } else {
                    outHeihgt = imgHeight;
                    outWidth = (int) (1.0 * destHeight * options.outWidth / options.outHeight);
                }
            }
            options.inJustDecodeBounds = false;
            tmp = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
            if (tmp != null) {
                bmp = Bitmap.createScaledBitmap(tmp, outWidth, outHeihgt, true);
                // If scaling gives nothing, the decoded bitmap is used as it is.
                if (bmp == null)
                    bmp = tmp;
                if (isCrop) {
                    // Shifting right by one halves the surplus width and height, so the crop
                    // window is centred.
                    tmp = Bitmap.createBitmap(bmp, (bmp.getWidth() - imgWidth) >> 1,
                            (bmp.getHeight() - imgHeight) >> 1,
                            imgWidth, imgHeight);
                    // Recycles the scaled bitmap only when createBitmap returned a different
                    // object.
                    if (tmp != null && bmp != tmp) {
                        bmp.recycle();
                        bmp = tmp;
                    }
                }
                return bmp;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Same as roundCorners.
     */
    public static Bitmap createRoundConerImage(Bitmap source, int roundPixels) {
        return roundCorners(source, roundPixels);
    }

    /**
     * Same as centerCrop: a centred square of edgeLength pixels.
     */
    public static Bitmap centerSquareScaleBitmap(Bitmap source, int edgeLength) {
        return centerCrop(source, edgeLength);
    }

    /**
     * Same as decodeSampledFile.
     */
    public static Bitmap extractThumbNail(String path, int height, int width, boolean crop) {
        return decodeSampledFile(path, height, width, crop);
    }

    /**
     * Saves the bitmap to the device gallery, as ImageSaver.saveBitmapToGallery does.
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        ImageSaver.saveBitmapToGallery(context, bitmap);
    }

    /**
     * A copy of the bitmap drawn over white, so transparent parts show white where a share target
     * would show them black; null gives null.
     */
    public static Bitmap getBitmapOnWhiteBg(Context context, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(source, 0, 0, null);
        return result;
    }
}
