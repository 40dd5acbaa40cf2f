// Stand-in for Baidu Mobile Statistics (mtj-sdk): served, but its classes (class version 51) carry no
// stack map frames, so a Java 17 JVM refuses to load them. Only the members this project calls; like
// the other analytics stand-ins it records and sends nothing.
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;

public class StatService {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void setDebugOn(boolean debug) {
    }
}
