// Stand-in for part of the speech SDK's synthesizer (com.qq.wx.voice.synthesizer; the project holds only
// part of this package and no registry serves the rest); not the real SDK, only what this project uses.
package com.qq.wx.voice.synthesizer;

/** Stages of a text request. */
public enum TextSenderState {
    Complete
}
