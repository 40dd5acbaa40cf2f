// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.common.track.model;

/** One monitoring record of the verification flow. */
public class TrackLog {

    private final String method;
    private final TrackLogResult result;
    private final boolean success;
    private final long costMillis;

    private TrackLog(String method, TrackLogResult result, boolean success, long costMillis) {
        this.method = method;
        this.result = result;
        this.success = success;
        this.costMillis = costMillis;
    }

    public static TrackLog createBioMonitorUploadStartLog() {
        return new TrackLog("uploadStart", new TrackLogResult(), true, 0);
    }

    public static TrackLog createBioMonitorUploadFinishLog(TrackLogResult result, boolean success, long costMillis) {
        return new TrackLog("uploadFinish", result, success, costMillis);
    }
}
