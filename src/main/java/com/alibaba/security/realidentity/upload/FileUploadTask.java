/*
 * Upload task whose remote path is the file name, prefixed by the directory when one is set.
 */
package com.alibaba.security.realidentity.upload;

import android.content.Context;

public class FileUploadTask extends UploadTask {

    public FileUploadTask(Context context, String tag, String extraInfo, String fileName, String fileKey,
                          byte[] byteData) {
        super(context, tag, extraInfo, fileName, fileKey, byteData);
    }

    public FileUploadTask(Context context, String tag, String extraInfo, String fileName, String fileKey) {
        super(context, tag, extraInfo, fileName, fileKey);
    }

    @Override
    protected final String getRemotePath() {
        // The directory is prepended with no separator, so "dir/" and "bigImage" give
        // "dir/bigImage", while "dir" would give "dirbigImage".
        if (directory == null) {
            return fileName;
        } else {
            return directory + fileName;
        }
    }
}
