// Stand-in for part of the speech SDK's synthesizer (com.qq.wx.voice.synthesizer; the project holds only
// part of this package and no registry serves the rest); not the real SDK, only what this project uses.
// The usage reporter part collects nothing, so it never has parameters to add to a request.
package com.qq.wx.voice.synthesizer;

import android.content.Context;

/** Follows network changes and holds the usage report sent with requests (stand-in: none). */
final class NetworkMonitor {

    private boolean enabled;
    private boolean lastAvailable;
    private String lastNetType;

    void init(Context context) {
    }

    /** Records the last change it was told about. */
    void onNetworkChanged(boolean available, String netType) {
        this.lastAvailable = available;
        this.lastNetType = netType;
    }

    /** The server switches the report on or off ("cr"). */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isEnabled() {
        return enabled;
    }

    boolean hasData() {
        return false;
    }

    String getParams() {
        return "";
    }

    void clear() {
    }
}
