// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.biometrics.service.model.result;

import java.util.ArrayList;
import java.util.List;

/** One liveness action with the pictures taken during it. */
public class ABActionResult {

    private final List<ABImageResult> is = new ArrayList<>();

    public List<ABImageResult> getIs() {
        return is;
    }
}
