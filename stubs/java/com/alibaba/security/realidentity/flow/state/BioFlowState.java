// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.realidentity.flow.state;

import com.alibaba.security.biometrics.service.model.result.ALBiometricsResult;

/** State of a running verification flow. */
public class BioFlowState {

    public boolean isNeedBioResultPage;
    public ALBiometricsResult biometricsResult;
    private boolean calledFinishSuccessfully;

    public boolean isCalledFinishSuccessfully() {
        return calledFinishSuccessfully;
    }
}
