// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.realidentity.upload;

import android.content.Context;
import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Uploads one file under the token's directory. Tasks of one batch share remainingCount and
 * resultCodes; when the last one finishes, the callback hears onSuccess if all succeeded, else
 * onError. The stand-in reaches no storage service, so every upload fails with code -1.
 */
public abstract class UploadTask extends AsyncTask<String, Void, Integer> {

    public AtomicInteger remainingCount;
    public AtomicIntegerArray resultCodes;
    public int index;
    public int total;
    public UploadCallback callback;
    protected String directory;
    protected final Context context;
    protected final String tag;
    protected final String fileName;
    protected final String fileKey;
    protected final String extraInfo;
    protected final byte[] byteData;

    public UploadTask(Context context, String tag, String extraInfo, String fileName, String fileKey, byte[] byteData) {
        this.context = context;
        this.tag = tag;
        this.extraInfo = extraInfo;
        this.fileName = fileName;
        this.fileKey = fileKey;
        this.byteData = byteData;
    }

    public UploadTask(Context context, String tag, String extraInfo, String fileName, String fileKey) {
        this(context, tag, extraInfo, fileName, fileKey, null);
    }

    /** The path of the file on the storage service. */
    protected abstract String getRemotePath();

    /** Starts the upload into the token's directory. */
    public void execute(UploadToken token) {
        directory = token == null ? null : token.path;
        execute(getRemotePath());
    }

    @Override
    protected Integer doInBackground(String... paths) {
        return -1;
    }

    @Override
    protected void onPostExecute(Integer code) {
        if (resultCodes != null && index < resultCodes.length()) {
            resultCodes.set(index, code == null ? -1 : code);
        }
        if (remainingCount != null && remainingCount.decrementAndGet() > 0) {
            return;
        }
        if (callback == null) {
            return;
        }
        boolean allSucceeded = true;
        for (int i = 0; resultCodes != null && i < resultCodes.length(); i++) {
            if (resultCodes.get(i) != 0) {
                allSucceeded = false;
            }
        }
        if (allSucceeded) {
            callback.onSuccess();
        } else {
            callback.onError();
        }
    }

    public abstract static class UploadCallback {
        public abstract void onSuccess();

        public abstract void onError();
    }
}
