/*
 * Each pick stores a CropSpec in a static map under its request code and opens the gallery. When
 * the activity passes its result to handleResult, a plain pick is copied into the cache folder and
 * its path is sent. A crop pick instead starts EditPhotoActivity with the code plus CROP_OFFSET
 * and an output file; that second result is mapped back to the original code before the path is
 * sent. The map is static, so pending picks are shared by every activity using this helper.
 */
package cn.lanlarex.businessbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.lanlarex.businessbase.crop.EditPhotoActivity;

/**
 * Picks an image from the gallery for a request code, optionally crops it in EditPhotoActivity,
 * and hands the local path of the result to a Handler: what = the request code, obj = the path.
 * The activity forwards its onActivityResult to handleResult (or one of its other names).
 */
public class ActivityResultHelper {

    /**
     * Request code used by the pickers that take no code of their own.
     */
    public static final int DEFAULT_REQUEST_CODE = 534;
    /**
     * Added to a request code while its image is in the crop screen.
     */
    private static final int CROP_OFFSET = 0x4000;

    /**
     * Crop settings of the picks waiting for their result, by request code.
     */
    private static final SparseArray<CropSpec> pending = new SparseArray<>();

    // ---- picking without crop

    public static void pickImage(Activity activity, int requestCode, boolean crop) {
        // true asks for a 400 by 400 crop with no title; false passes no spec, which pick stores
        // as a 0 by 0 spec that means no crop.
        pick(activity, requestCode, crop ? new CropSpec(null, 400, 400) : null);
    }

    public static void startImagePick(Activity activity, int requestCode, boolean crop) {
        pickImage(activity, requestCode, crop);
    }

    public static void startImagePicker(Activity activity, int requestCode, boolean crop) {
        pickImage(activity, requestCode, crop);
    }

    public static void startPicker(Activity activity, int requestCode, boolean crop) {
        pickImage(activity, requestCode, crop);
    }

    // ---- picking with a crop of the given size

    public static void startImagePicker(Activity activity, int requestCode, int width, int height) {
        pick(activity, requestCode, new CropSpec(null, width, height));
    }

    public static void pickImage(Activity activity, int requestCode, int width, int height) {
        startImagePicker(activity, requestCode, width, height);
    }

    public static void pickPicture(Activity activity, int requestCode, int width, int height) {
        startImagePicker(activity, requestCode, width, height);
    }

    public static void selectImageForRequest(Activity activity, String title, int requestCode, int width, int height) {
        pick(activity, requestCode, new CropSpec(title, width, height));
    }

    public static void selectImage(Activity activity, String title, int width, int height) {
        selectImageForRequest(activity, title, DEFAULT_REQUEST_CODE, width, height);
    }

    public static void openImagePicker(Activity activity, String title, int width, int height) {
        selectImageForRequest(activity, title, DEFAULT_REQUEST_CODE, width, height);
    }

    public static void showImageChooser(Activity activity, String title, int width, int height) {
        selectImageForRequest(activity, title, DEFAULT_REQUEST_CODE, width, height);
    }

    // ---- results

    public static void handleResult(int requestCode, int resultCode, Intent data, Activity activity, Handler handler) {
        // A crop result comes back as the original code plus 0x4000; for example, code 534 crops
        // under 16918, and subtracting the offset finds the pending spec of 534. The map check
        // keeps a code of 16384 or more that has no crop pending from being treated as a crop
        // result.
        if (requestCode >= CROP_OFFSET && pending.get(requestCode - CROP_OFFSET) != null) {
            int original = requestCode - CROP_OFFSET;
            pending.remove(original);
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The output path is read back from the result's EXTRA_OUTPUT; if the result
                // carries none, no message is sent.
                Uri output = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    send(handler, original, output.getPath());
                }
            }
            return;
        }
        CropSpec spec = pending.get(requestCode);
        // Results for codes this helper never started are ignored, so the activity can forward all
        // of its results here.
        if (spec == null) {
            return;
        }
        // A cancelled or empty pick drops its pending entry and sends nothing to the handler.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            pending.remove(requestCode);
            return;
        }
        if (spec.isCrop()) {
            Intent crop = new Intent(activity, EditPhotoActivity.class);
            crop.setData(data.getData());
            crop.putExtra("max_x", spec.width);
            crop.putExtra("max_y", spec.height);
            crop.putExtra("title", spec.title);
            // A fresh cache file is given to the crop screen as its output target.
            crop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(newImageFile(activity)));
            // The spec stays pending so that the later crop result can find its original code.
            activity.startActivityForResult(crop, requestCode + CROP_OFFSET);
        } else {
            pending.remove(requestCode);
            // If the copy fails, the handler gets no message.
            String path = copyToFile(activity, data.getData());
            if (path != null) {
                send(handler, requestCode, path);
            }
        }
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Handler handler) {
        handleResult(requestCode, resultCode, data, activity, handler);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Handler handler) {
        handleResult(requestCode, resultCode, data, activity, handler);
    }

    private static void pick(Activity activity, int requestCode, CropSpec spec) {
        // Picking again with the same code overwrites the earlier spec.
        pending.put(requestCode, spec == null ? new CropSpec(null, 0, 0) : spec);
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    private static void send(Handler handler, int what, String path) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(what, path);
        handler.sendMessage(message);
    }

    private static File newImageFile(Context context) {
        // New file in the app's cache folder, named after the current time in milliseconds.
        return new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Copies the picked image into the cache folder, so callers get a plain file path.
     */
    private static String copyToFile(Context context, Uri uri) {
        // A file Uri already points at a local path, so it is returned without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newImageFile(context);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every exit path, including the early return when no input stream opens.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static class CropSpec {
        final String title;
        final int width;
        final int height;

        CropSpec(String title, int width, int height) {
            this.title = title;
            this.width = width;
            this.height = height;
        }

        boolean isCrop() {
            // Both sides must be positive; a 0 by 0 spec marks a plain pick without cropping.
            return width > 0 && height > 0;
        }
    }
}
