// Stand-in for the micro-blog share SDK 3.x in package com.sina.weibo.sdk; not the real SDK, only the members
// this project uses.
package com.sina.weibo.sdk.api.share;

/** A request to the micro-blog app; transaction identifies it in the response. */
public abstract class BaseRequest {

    public String transaction;
}
