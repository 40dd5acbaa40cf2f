// Stand-in for the analytics SDK in package com.growingio; not the real SDK, only the members this
// project calls. Holds the start-up options passed to GrowingIO.startWithConfiguration.
package com.growingio.android.sdk.collection;

public class Configuration {

    String channel;
    boolean useId;
    boolean trackAllFragments;
    boolean debugMode;
    boolean testMode;
    boolean multiProcess;
    boolean imeiEnabled;
    boolean androidIdEnabled;
    boolean googleAdIdEnabled;
    boolean multiProcessCircle;

    public Configuration useID() {
        useId = true;
        return this;
    }

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration setMutiprocess(boolean multiProcess) {
        this.multiProcess = multiProcess;
        return this;
    }

    public Configuration setImeiEnable(boolean enabled) {
        this.imeiEnabled = enabled;
        return this;
    }

    public Configuration setAndroidIdEnable(boolean enabled) {
        this.androidIdEnabled = enabled;
        return this;
    }

    public Configuration setGoogleAdIdEnable(boolean enabled) {
        this.googleAdIdEnabled = enabled;
        return this;
    }

    public Configuration supportMultiProcessCircle(boolean enabled) {
        this.multiProcessCircle = enabled;
        return this;
    }
}
