// Stand-in for the analytics SDK in package com.growingio; not the real SDK, only the members this
// project uses.
package com.growingio.android.sdk.collection;

/** Settings from the Configuration given to GrowingIO.startWithConfiguration. */
public class GConfig {

    /** A new session starts after the app was paused longer than this. */
    private static final long SESSION_INTERVAL_MILLIS = 30000L;

    private static final GConfig INSTANCE = new GConfig();

    private Configuration configuration;

    private GConfig() {
    }

    public static GConfig getInstance() {
        return INSTANCE;
    }

    void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public boolean isMultiProcessEnabled() {
        return configuration != null && configuration.multiProcess;
    }

    public long getSessionInterval() {
        return SESSION_INTERVAL_MILLIS;
    }
}
