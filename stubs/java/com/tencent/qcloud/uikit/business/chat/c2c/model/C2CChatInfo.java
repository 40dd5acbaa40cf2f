// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.chat.c2c.model;

/** The peer of a one-to-one chat and the name shown for it. */
public class C2CChatInfo {

    private String peer;
    private String chatName;

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
