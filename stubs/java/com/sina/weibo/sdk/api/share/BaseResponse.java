// Stand-in for the micro-blog share SDK 3.x in package com.sina.weibo.sdk; not the real SDK, only the members
// this project uses.
package com.sina.weibo.sdk.api.share;

/** Result of a share: errCode 0 = success, 1 = cancelled, 2 = failed. */
public abstract class BaseResponse {

    public int errCode;
    public String errMsg;
}
