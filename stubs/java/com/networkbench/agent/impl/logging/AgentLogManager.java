// Stand-in for the performance-monitoring SDK in package com.networkbench; not the real SDK, only the
// members this project calls.
package com.networkbench.agent.impl.logging;

public final class AgentLogManager {

    private static final AgentLog LOG = new AgentLog();

    private AgentLogManager() {
    }

    public static AgentLog getAgentLog() {
        return LOG;
    }
}
