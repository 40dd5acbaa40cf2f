// Stand-in for the speech SDK's usage-statistics event types (com.qq.wx.open.mta, not served by any
// registry); not the real SDK, only what this project uses.
package com.qq.wx.open.mta;

/** Kinds of counted events. */
public enum WXMATType {
    TTS
}
