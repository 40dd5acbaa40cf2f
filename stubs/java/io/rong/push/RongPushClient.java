// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.push;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class RongPushClient {

    /** What the client was asked to do (for inspection). */
    public static final List<String> REQUESTS = new ArrayList<>();

    private RongPushClient() {
    }

    public static void registerMiPush(Context context, String appId, String appKey) {
        REQUESTS.add("registerMiPush " + appId);
    }
}
