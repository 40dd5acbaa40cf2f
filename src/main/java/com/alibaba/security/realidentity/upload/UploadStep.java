/*
 * Uploads the images and dazzle video produced by a biometric check, then reports success or
 * failure to the step callback. doStep reads the request and flow state from the session and
 * builds one upload task per image present. It wires every task to a shared remaining counter and
 * result-code array, and then executes them all. If the flow has already finished successfully, it
 * skips uploading and reports success at once.
 */
package com.alibaba.security.realidentity.upload;

import android.content.Context;

import com.alibaba.security.biometrics.service.model.result.ABActionResult;
import com.alibaba.security.biometrics.service.model.result.ABImageResult;
import com.alibaba.security.biometrics.service.model.result.ALBiometricsResult;
import com.alibaba.security.common.track.model.TrackLog;
import com.alibaba.security.common.track.model.TrackLogResult;
import com.alibaba.security.realidentity.flow.callback.BioStepCallback;
import com.alibaba.security.realidentity.flow.model.type.StepType;
import com.alibaba.security.realidentity.flow.request.UploadRequest;
import com.alibaba.security.realidentity.flow.result.UploadResult;
import com.alibaba.security.realidentity.flow.state.BioFlowState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public final class UploadStep extends BioStep {
    private UploadRequest request;
    /**
     * Kept across calls so that a repeated doStep after a successful finish reports the same
     * result object as before.
     */
    UploadResult uploadResult;
    BioFlowState result;

    public UploadStep(Context context) {
        super(context);
    }

    /*
    * 开启图片上传
    * */
    @Override
    public final void doStep(BioSession session, BioStep.StepCallback callback) {
        request = session.request;
        result = session.state;
        trackLog(TrackLog.createBioMonitorUploadStartLog());
        // 流程已成功结束，直接回调成功
        if (result.isCalledFinishSuccessfully()) {
            // Filled from the session only when no earlier run has stored one.
            if (uploadResult == null) {
                uploadResult = session.result;
            }
            callback.onSuccess(uploadResult, !result.isNeedBioResultPage);
            return;
        } else {
            uploadResult = session.result;
        }

        Context context = this.context;
        ALBiometricsResult ao = result.biometricsResult;
        ABImageResult primaryResult = ao.getQi();
        final List<FileUploadTask> list = new ArrayList<>();
        UploadClient.Holder.init();
        // 大图
        if (primaryResult != null) {
            // Arguments land in FileUploadTask as extraInfo, fileName and fileKey, so "bigImage"
            // becomes the file name and the upload token path becomes the file key.
            FileUploadTask primaryTask = createUploadTask("bigImage", "bigImage",
                    request.mUploadToken.path, primaryResult.getBf());
            list.add(primaryTask);
        }
        // 每个动作截图
        if (request.mNeedActionImage) {
            // For each action only the last captured image is uploaded. Actions that are null or
            // have no images are skipped but still use up their index, so with three actions and
            // the second one empty the names are "action0" and "action2".
            for (int i = 0;i < ao.getAs().size();i++) {
                ABActionResult actionResult = (ABActionResult) ao.getAs().get(i);
                if (actionResult != null) {
                    if (actionResult.getIs().size() > 0) {
                        ABImageResult imageResult = (ABImageResult) actionResult.getIs().get(actionResult.getIs().size() - 1);
                        if (imageResult != null) {
                            String path = request.mUploadToken.path;
                            "actionImage".concat(String.valueOf(i));
                            FileUploadTask task = createUploadTask("action" + i, "action" + i,
                                    path, imageResult.getBf());
                            list.add(task);
                        }
                    }
                }
            }
        }
        // 原图
        if (request.mNeedOriginalImage) {
            ABImageResult originalImageResult = ao.getOi();
            if (originalImageResult != null) {
                FileUploadTask task = createUploadTask("originalImage", "originalImage",
                        request.mUploadToken.path, originalImageResult.getBf());
                list.add(task);
            }
        }
        // 全局图
        ABImageResult globalImageResult = ao.getGi();
        if (globalImageResult != null) {
            FileUploadTask task = createUploadTask("globalImage", "globalImage",
                    request.mUploadToken.path, globalImageResult.getBf());
            list.add(task);
        }
        // 局部图
        ABImageResult localImageResult = ao.getLi();
        if (localImageResult != null) {
            FileUploadTask task = createUploadTask("localImage", "localImage",
                    request.mUploadToken.path, localImageResult.getBf());
            list.add(task);
        }
        // 闪光视频
        if (ao.getDazzleVideoPath() != null) {
            // Added to the same list, so VideoUploadTask is a FileUploadTask subtype and is wired
            // and executed like the images.
            VideoUploadTask task = new VideoUploadTask(context, ao.getDazzleVideoPath(),
                    "10", ao);
            list.add(task);
        }
        // The counter starts at the task count and the result array has one slot per task; every
        // task shares both.
        final AtomicInteger taskCount = new AtomicInteger(list.size());
        final AtomicIntegerArray taskResultCode = new AtomicIntegerArray(new int[list.size()]);
        int index = 0;
        final long currentTimeMillis = System.currentTimeMillis();

        for (final FileUploadTask t : list) {
            t.remainingCount = taskCount;
            t.resultCodes = taskResultCode;
            // Indices follow list order: with a big image, two action images and a global image,
            // indices run from 0 to 3 and total is 4 for each task.
            t.index = index++;
            t.total = list.size();
            // The callback captures the outer step callback and the start time, so each finish log
            // measures the time elapsed since the tasks were created.
            t.callback = new UploadTask.UploadCallback() {

                @Override
                public final void onSuccess() {
                    trackLog(TrackLog.createBioMonitorUploadFinishLog(new TrackLogResult(), true,
                            System.currentTimeMillis() - currentTimeMillis));

                    uploadResult.setUploadTaskList(list);
                    uploadResult.setUploadErrorCode(0);

                    if (callback != null) {
                        callback.onSuccess(uploadResult, !result.isNeedBioResultPage);
                    }
                }

                @Override
                public final void onError() {
                    trackLog(TrackLog.createBioMonitorUploadFinishLog(new TrackLogResult(-1,
                            "uploadFile onError"), false, System.currentTimeMillis() - currentTimeMillis));
                    list.clear();
                    uploadResult.setUploadErrorCode(-10301);
                    if (callback != null) {
                        callback.onFailure(uploadResult, !result.isNeedBioResultPage);
                    }
                }
            };
        }

        // Execution starts only after every task is wired, so no task can finish before its
        // counter, result slot and callback are set. With no images and no video the list is
        // empty, nothing runs and neither callback fires from here.
        for (FileUploadTask fileUploadTask : list) {
            fileUploadTask.execute(request.mUploadToken);
        }
    }

    @Override
    public final void prepare(BioSession session) {

    }

    /**
     * Passes path as extraInfo and type as fileName; every caller passes the same string for both.
     */
    private FileUploadTask createUploadTask(String path, String type, String token, byte[] byteData) {
        return new FileUploadTask(this.context, this.tag, path, type, token, byteData);
    }

    @Override
    public final StepType getStepType() {
        return StepType.UPLOADFILE;
    }

    @Override
    public final void handleSuccess(BioSession session, BioStepCallback callback) {

    }

    @Override
    public final void handleFailure(BioSession session, BioStepCallback callback) {

    }

    @Override
    public final boolean needsRequest() {
        return false;
    }

    @Override
    public final String getEndTag() {
        return "uploadApiEnd";
    }

    @Override
    public final String getBeginTag() {
        return "uploadApiBegin";
    }

    @Override
    public final String getLogCategory() {
        return "identity";
    }

    @Override
    public final void release() {
    }

    @Override
    public final String getApiName() {
        return "";
    }

    @Override
    public final String getApiVersion() {
        return "";
    }
}
