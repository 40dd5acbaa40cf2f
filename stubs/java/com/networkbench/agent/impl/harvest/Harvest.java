// Stand-in for the performance-monitoring SDK in package com.networkbench; not the real SDK, only the
// members this project calls. Collection of user actions; the stand-in sends nothing.
package com.networkbench.agent.impl.harvest;

public final class Harvest {

    private Harvest() {
    }

    public static void addActionAndInteraction(String behavior, String viewId, String viewTag) {
    }

    public static void removeOldTouchDownActionAndInteraction(String viewId) {
    }
}
