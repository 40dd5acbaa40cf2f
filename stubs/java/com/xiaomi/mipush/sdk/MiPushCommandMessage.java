// Stand-in for the push SDK in package com.xiaomi.mipush.sdk; not the real SDK, only the members
// this project calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Result of a push command such as "register" or "subscribe-topic"; result code 0 means success. */
public class MiPushCommandMessage implements Serializable {

    private String command;
    private long resultCode;
    private final List<String> commandArguments = new ArrayList<>();

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    /** How the push service fills a result it delivers (the SDK's own setters). */
    public void setCommand(String command) {
        this.command = command;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    public void setCommandArguments(List<String> arguments) {
        commandArguments.clear();
        if (arguments != null) commandArguments.addAll(arguments);
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode + ", arguments=" + commandArguments + "}";
    }
}
