// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.realidentity.flow.result;

import java.util.List;

/** Outcome of the upload step: 0 or an error code, and the tasks that ran. */
public class UploadResult {

    private int uploadErrorCode;
    private List<?> uploadTaskList;

    public void setUploadErrorCode(int code) {
        this.uploadErrorCode = code;
    }

    public void setUploadTaskList(List<?> tasks) {
        this.uploadTaskList = tasks;
    }
}
