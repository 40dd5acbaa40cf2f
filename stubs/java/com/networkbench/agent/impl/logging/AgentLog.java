// Stand-in for the performance-monitoring SDK in package com.networkbench; not the real SDK, only the
// members this project calls. Writes to android.util.Log under the tag "NBSAgent".
package com.networkbench.agent.impl.logging;

import android.util.Log;

public class AgentLog {

    private static final String TAG = "NBSAgent";

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void warning(String message) {
        Log.w(TAG, message);
    }

    public void error(String message, Exception e) {
        Log.e(TAG, message, e);
    }
}
