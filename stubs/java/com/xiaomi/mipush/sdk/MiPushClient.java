// Stand-in for the push SDK in package com.xiaomi.mipush.sdk; not the real SDK, only the members
// this project calls. Nothing is sent anywhere; requests are recorded.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MiPushClient {

    /** What the push client was asked to do, in order (for inspection). */
    public static final List<String> REQUESTS = new ArrayList<>();

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        REQUESTS.add("registerPush " + appId);
    }

    public static void subscribe(Context context, String topic, String category) {
        REQUESTS.add("subscribe " + topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        REQUESTS.add("unsubscribe " + topic);
    }

    public static void enablePush(Context context) {
        REQUESTS.add("enablePush");
    }

    public static void disablePush(Context context) {
        REQUESTS.add("disablePush");
    }

    /** Notifications are shown only from start to end each day (equal times: never). */
    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
        REQUESTS.add(String.format("setAcceptTime %02d:%02d-%02d:%02d", startHour, startMin, endHour, endMin));
    }
}
