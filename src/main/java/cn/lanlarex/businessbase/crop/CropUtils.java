/*
 * Collects static helpers for the crop screen: reading and copying the EXIF orientation, turning a
 * file or media Uri into a File, closing a stream without throwing, and running work behind a
 * progress dialog. runWithProgress starts a BackgroundJob that registers as a MonitoredActivity
 * listener, runs the job on a new thread and posts its cleanup through the given handler. That
 * handler must run on the UI thread, because the cleanup dismisses the dialog.
 */
package cn.lanlarex.businessbase.crop;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Helpers of the crop screen: EXIF rotation, Uri to file, quiet closing, and running a job in the
 * background behind a progress dialog.
 */
class CropUtils {

    /**
     * Rotation in degrees recorded in the image file's EXIF data (0 if none or unreadable).
     */
    static int getRotation(File imageFile) {
        if (imageFile == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // Only the three pure rotations map to degrees; mirrored, transposed, normal and
            // missing orientations all fall to default and give 0, for example
            // ORIENTATION_ROTATE_270 gives 270.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file that cannot be read is treated as unrotated instead of failing the crop.
            Logger2.error("Error getting Exif data", e);
            return 0;
        }
    }

    /**
     * Copies the EXIF orientation of the source image to the destination image.
     */
    static boolean copyRotation(File source, File destination) {
        if (source == null || destination == null) {
            return false;
        }
        try {
            ExifInterface exifSource = new ExifInterface(source.getAbsolutePath());
            ExifInterface exifDest = new ExifInterface(destination.getAbsolutePath());
            // Copies the raw tag text; the destination file is rewritten by saveAttributes.
            exifDest.setAttribute(ExifInterface.TAG_ORIENTATION, exifSource.getAttribute(ExifInterface.TAG_ORIENTATION));
            exifDest.saveAttributes();
            return true;
        } catch (IOException e) {
            // Logs and returns false, so the caller can keep the crop without the orientation.
            Logger2.error("Error copying Exif data", e);
            return false;
        }
    }

    /**
     * The file behind a file:// Uri or a media store content:// Uri; null if there is none.
     */
    static File resolveUri(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Asks only for the data column; a provider without it makes getColumnIndex return
                // -1, which leads to null below.
                cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    String path = column >= 0 ? cursor.getString(column) : null;
                    if (!TextUtils.isEmpty(path)) {
                        return new File(path);
                    }
                }
            } catch (RuntimeException ignored) {
                // The provider has no data column.
            } finally {
                if (cursor != null) {
                    // Closed in finally so the cursor is released on every path, including the
                    // early return.
                    cursor.close();
                }
            }
        }
        // Reached for other schemes, an empty result, an empty path or a failed query.
        return null;
    }

    /**
     * Does nothing on null and swallows an IOException from close, so it fits finally blocks.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Runs the job on a new thread while a progress dialog shows; the dialog is dismissed through
     * the handler when the job ends, or when the activity is destroyed first.
     */
    static void runWithProgress(MonitoredActivity activity, String title, String message, Runnable job, Handler handler) {
        // Indeterminate and not cancelable, so the user cannot dismiss it before the job ends.
        ProgressDialog dialog = ProgressDialog.show(activity, title, message, true, false);
        // The BackgroundJob constructor registers with the activity before the thread starts, so a
        // destroy during the job is always seen.
        new Thread(new BackgroundJob(activity, job, dialog, handler)).start();
    }

    private static class BackgroundJob implements MonitoredActivity.LifeCycleListener, Runnable {

        private final MonitoredActivity activity;
        private final ProgressDialog dialog;
        private final Runnable job;
        private final Handler handler;
        /**
         * Shared by the normal end of the job and by activity destruction; it unregisters the
         * listener and dismisses the dialog while it still has a window.
         */
        private final Runnable cleanupRunner = new Runnable() {
            public void run() {
                activity.removeLifeCycleListener(BackgroundJob.this);
                if (dialog.getWindow() != null) {
                    dialog.dismiss();
                }
            }
        };

        BackgroundJob(MonitoredActivity activity, Runnable job, ProgressDialog dialog, Handler handler) {
            this.activity = activity;
            this.dialog = dialog;
            this.job = job;
            this.handler = handler;
            this.activity.addLifeCycleListener(this);
        }

        public void run() {
            try {
                job.run();
            } finally {
                // Posted in finally so the dialog is dismissed even when the job throws; the
                // dismissal runs on the handler's thread.
                handler.post(cleanupRunner);
            }
        }

        @Override
        public void onActivityCreated(MonitoredActivity activity) {
        }

        @Override
        public void onActivityDestroyed(MonitoredActivity activity) {
            // Cleans up at once, then removes a queued copy so it does not run after the activity
            // is gone. The job thread itself keeps running.
            cleanupRunner.run();
            handler.removeCallbacks(cleanupRunner);
        }

        @Override
        public void onActivityStarted(MonitoredActivity activity) {
            // The dialog follows the activity: shown again on start, hidden on stop.
            dialog.show();
        }

        @Override
        public void onActivityStopped(MonitoredActivity activity) {
            dialog.hide();
        }
    }
}
