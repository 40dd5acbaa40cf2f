// Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native engine cannot run in a JVM;
// not the real SDK, only the members this project uses.
package com.tencent.imsdk;

/** The result of an IM call. */
public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
