// Stand-in for the analytics SDK in package com.growingio; not the real SDK, only the members this
// project uses.
package com.growingio.android.sdk.circle.socket;

/** The live "circle" connection to the analytics web console; the stand-in never opens one. */
public class CircleSocketCenter {

    private static CircleSocketCenter instance;

    /** The open connection, or null while none is open. */
    public static CircleSocketCenter getInstance() {
        return instance;
    }

    public void onSocketDisconnectCallback() {
    }
}
