// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.realidentity.upload;

import com.alibaba.security.realidentity.flow.request.UploadRequest;
import com.alibaba.security.realidentity.flow.result.UploadResult;
import com.alibaba.security.realidentity.flow.state.BioFlowState;

/** The request, state and result a flow step works on. */
public class BioSession {

    public UploadRequest request;
    public BioFlowState state;
    public UploadResult result;
}
