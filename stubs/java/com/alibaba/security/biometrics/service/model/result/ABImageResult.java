// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.biometrics.service.model.result;

/** One captured picture. */
public class ABImageResult {

    private byte[] bf;

    /** The encoded picture bytes. */
    public byte[] getBf() {
        return bf;
    }
}
