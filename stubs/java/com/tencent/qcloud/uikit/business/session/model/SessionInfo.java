// Stand-in for the chat UI kit in package com.tencent.qcloud.uikit; not the real kit, only the
// members this project uses.
package com.tencent.qcloud.uikit.business.session.model;

/** One conversation in the session list. */
public class SessionInfo {

    private String peer;
    private String title;

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
