// Stand-in for the verification SDK class VideoUploadTask (package com.alibaba.security.realidentity.upload);
// not the real class. Kept beside the project's copied upload classes because it extends FileUploadTask.
// Nothing is uploaded anywhere.
package com.alibaba.security.realidentity.upload;

import android.content.Context;

import com.alibaba.security.biometrics.service.model.result.ALBiometricsResult;

/** Uploads the recorded check video from its local path. */
public class VideoUploadTask extends FileUploadTask {

    private final ALBiometricsResult biometricsResult;

    public VideoUploadTask(Context context, String videoPath, String fileKey, ALBiometricsResult biometricsResult) {
        super(context, "video", videoPath, new java.io.File(videoPath).getName(), fileKey);
        this.biometricsResult = biometricsResult;
    }
}
