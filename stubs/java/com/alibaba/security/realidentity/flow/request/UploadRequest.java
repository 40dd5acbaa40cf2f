// Stand-in for the real-person verification SDK (package com.alibaba.security); not the real SDK, only
// what this project (including its copied upload classes) uses. Nothing is uploaded anywhere.
package com.alibaba.security.realidentity.flow.request;

import com.alibaba.security.realidentity.upload.UploadToken;

/** What the upload step must send. */
public class UploadRequest {

    public UploadToken mUploadToken;
    public boolean mNeedActionImage;
    public boolean mNeedOriginalImage;
}
