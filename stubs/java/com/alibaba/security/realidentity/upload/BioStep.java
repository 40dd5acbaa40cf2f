// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.realidentity.upload;

import android.content.Context;

import com.alibaba.security.common.track.model.TrackLog;
import com.alibaba.security.realidentity.flow.callback.BioStepCallback;
import com.alibaba.security.realidentity.flow.model.type.StepType;
import com.alibaba.security.realidentity.flow.result.UploadResult;

import java.util.ArrayList;
import java.util.List;

/** One step of the verification flow. */
public abstract class BioStep {

    protected final Context context;
    protected final String tag;
    /** Track logs written by this step (for inspection). */
    public final List<TrackLog> trackLogs = new ArrayList<>();

    public BioStep(Context context) {
        this.context = context;
        this.tag = getClass().getSimpleName();
    }

    public abstract void doStep(BioSession session, StepCallback callback);

    public abstract void prepare(BioSession session);

    public abstract StepType getStepType();

    public abstract void handleSuccess(BioSession session, BioStepCallback callback);

    public abstract void handleFailure(BioSession session, BioStepCallback callback);

    public abstract boolean needsRequest();

    public abstract String getEndTag();

    public abstract String getBeginTag();

    public abstract String getLogCategory();

    public abstract void release();

    public abstract String getApiName();

    public abstract String getApiVersion();

    protected void trackLog(TrackLog log) {
        trackLogs.add(log);
    }

    public interface StepCallback {
        /** finish: whether the flow ends here (no result page follows). */
        void onSuccess(UploadResult result, boolean finish);

        void onFailure(UploadResult result, boolean finish);
    }
}
