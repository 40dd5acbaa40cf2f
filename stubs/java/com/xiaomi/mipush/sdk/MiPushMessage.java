// Stand-in for the push SDK in package com.xiaomi.mipush.sdk; not the real SDK, only the members
// this project calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A delivered push message. */
public class MiPushMessage implements Serializable {

    private String content;
    private String topic;
    private String alias;
    private final HashMap<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    /** How the push service fills a message it delivers (the SDK's own setters). */
    public void setContent(String content) {
        this.content = content;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra.clear();
        if (extra != null) this.extra.putAll(extra);
    }

    @Override
    public String toString() {
        return "MiPushMessage{topic=" + topic + ", alias=" + alias + ", content=" + content + ", extra=" + extra + "}";
    }
}
