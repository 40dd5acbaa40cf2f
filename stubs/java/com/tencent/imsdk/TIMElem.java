// Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native engine cannot run in a JVM;
// not the real SDK, only the members this project uses.
package com.tencent.imsdk;

/** One element of a message; its type says what it holds. */
public abstract class TIMElem {

    public abstract TIMElemType getType();
}
