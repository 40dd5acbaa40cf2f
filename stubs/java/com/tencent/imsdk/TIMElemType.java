// Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native engine cannot run in a JVM;
// not the real SDK, only the members this project uses.
package com.tencent.imsdk;

/** The kinds of message element the project tells apart. */
public enum TIMElemType {
    Text,
    Image,
    Sound,
    File,
    GroupTips,
    Face,
    Location,
    Video
}
