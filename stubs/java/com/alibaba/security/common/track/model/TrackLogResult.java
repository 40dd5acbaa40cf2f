// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.common.track.model;

/** Outcome attached to a track log: code 0 means success. */
public class TrackLogResult {

    private final int code;
    private final String message;

    public TrackLogResult() {
        this(0, "");
    }

    public TrackLogResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
