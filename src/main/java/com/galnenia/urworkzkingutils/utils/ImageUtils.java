package com.galnenia.urworkzkingutils.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files: the local copies of advert images (kept in the "uxjAdvert" folder of external
 * storage, one file per URL), share posters, and saving bitmaps to the gallery.
 */
public class ImageUtils {

    private static final String ADVERT_DIR = "uxjAdvert";

    /**
     * The file name part of an image URL, e.g. "https://a.example/x/b.png?w=1" gives "b.png".
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The local file that holds (or will hold) the downloaded copy of an image URL.
     */
    public static File getImageFile(String url) {
        return new File(new File(Environment.getExternalStorageDirectory(), ADVERT_DIR), getFileName(url));
    }

    /**
     * The downloaded copy of an image URL as a bitmap; null if it has not been downloaded.
     */
    public static Bitmap getLocalBitmap(String url) {
        File file = getImageFile(url);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * The bitmap of an image URL: its downloaded copy when {@code local} is true, otherwise null.
     */
    public static Bitmap setImageBitmap(String url, boolean local) {
        return local ? getLocalBitmap(url) : null;
    }

    /**
     * Deletes the downloaded copy of an image URL.
     */
    public static void removeImage(String url) {
        File file = getImageFile(url);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * A content Uri of the media store for an image file, adding the file to the store when it is
     * not there yet; null if the file does not exist.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!imageFile.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Writes the bitmap as PNG into the app's picture folder under {@code fileName}.
     */
    public static File saveImage(Context context, Bitmap bitmap, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, fileName);
        return writePng(bitmap, file) ? file : null;
    }

    /**
     * Saves a share poster: type 1 (product) as SHARE_POSTER_FILENAME, other types as
     * SHARE_POSTER_FILENAME_II.
     */
    public static File saveImageII(Context context, Bitmap bitmap, int posterType) {
        return saveImage(context, bitmap, posterType == ConstantZutil.SHARE_POSTER_TYPE_PRODUCT
                ? ConstantZutil.SHARE_POSTER_FILENAME : ConstantZutil.SHARE_POSTER_FILENAME_II);
    }

    /**
     * Saves the bitmap into the media store's pictures (the gallery); false if it fails.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return false;
        }
        String name = System.currentTimeMillis() + "_" + fileName;
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
        return uri != null;
    }

    /**
     * A copy of the bitmap with rounded corners of the given radius in pixels.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    private static boolean writePng(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
