// Stand-in for the micro-blog share SDK 3.x in package com.sina.weibo.sdk; not the real SDK, only the members
// this project uses.
package com.sina.weibo.sdk.api;

/** Text part of a post. */
public class TextObject {

    public String text;
}
