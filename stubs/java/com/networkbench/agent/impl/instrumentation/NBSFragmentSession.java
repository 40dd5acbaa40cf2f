// Stand-in for the performance-monitoring SDK in package com.networkbench; not the real SDK, only the
// members this project calls. Fragment session hooks; the stand-in measures nothing.
package com.networkbench.agent.impl.instrumentation;

public final class NBSFragmentSession {

    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    private NBSFragmentSession() {
    }

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public void fragmentSessionStarted(String fragmentName) {
    }

    public void fragmentSessionStopped(String fragmentName, boolean visible) {
    }
}
