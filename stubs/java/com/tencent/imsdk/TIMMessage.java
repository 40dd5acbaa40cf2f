// Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native engine cannot run in a JVM;
// not the real SDK, only the members this project uses.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * An IM message: sender, whether the signed-in user sent it, time (seconds) and elements. The
 * stand-in service delivers none; the chat UI kit's exchange carries its own message type.
 */
public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    private String sender;
    private boolean self;
    private long timestamp;

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    public boolean isSelf() {
        return self;
    }

    public String getSender() {
        return sender;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }
}
