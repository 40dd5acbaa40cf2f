// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imlib;

/** The connection core; the stand-in has no app key or device id until the app is connected. */
public class NativeClient {

    private static final NativeClient INSTANCE = new NativeClient();

    private int logStatus;
    private NativeObject.NativeLogInfoListener logListener;

    private NativeClient() {
    }

    public static NativeClient getInstance() {
        return INSTANCE;
    }

    /** 0 = off, 1 = normal, 2 = debug; native log lines would go to the listener. */
    public void setLogStatus(int status, NativeObject.NativeLogInfoListener listener) {
        this.logStatus = status;
        this.logListener = listener;
    }

    public String getAppKey() {
        return null;
    }

    public String getDeviceId() {
        return null;
    }
}
