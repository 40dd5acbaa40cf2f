// Stand-in for the real-person verification SDK in package com.alibaba.security.realidentity; not the
// real SDK, only the members this project uses.
package com.alibaba.security.realidentity;

/** Receives the outcome of RPVerify.start. */
public abstract class RPEventListener {

    public abstract void onFinish(RPResult result, String code, String msg);
}
