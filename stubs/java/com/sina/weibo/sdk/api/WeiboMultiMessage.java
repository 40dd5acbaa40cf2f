// Stand-in for the micro-blog share SDK 3.x in package com.sina.weibo.sdk; not the real SDK, only the members
// this project uses.
package com.sina.weibo.sdk.api;

/** A post made of text and/or an image. */
public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}
