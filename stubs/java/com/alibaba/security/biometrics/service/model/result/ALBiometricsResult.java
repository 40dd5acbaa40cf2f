// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.biometrics.service.model.result;

import java.util.ArrayList;
import java.util.List;

/** What a liveness check captured: the main (q), original (o), global (g) and local (l) pictures, actions and a video. */
public class ALBiometricsResult {

    private ABImageResult qi;
    private ABImageResult oi;
    private ABImageResult gi;
    private ABImageResult li;
    private final List<ABActionResult> as = new ArrayList<>();
    private String dazzleVideoPath;

    public ABImageResult getQi() {
        return qi;
    }

    public ABImageResult getOi() {
        return oi;
    }

    public ABImageResult getGi() {
        return gi;
    }

    public ABImageResult getLi() {
        return li;
    }

    public List<ABActionResult> getAs() {
        return as;
    }

    public String getDazzleVideoPath() {
        return dazzleVideoPath;
    }
}
