// Stand-in for part of the speech SDK's recognizer (com.qq.wx.voice.recognizer; the project holds only
// part of this package and no registry serves the rest); not the real SDK, only what this project uses.
// A UI part: it shows nothing.
package com.qq.wx.voice.recognizer;

import android.widget.PopupWindow;

/** The recogniser's recording popup (stand-in: shows nothing). */
public class VoiceRecognizerDialog {

    /** -1 for free talk, anything else for grammar recognition. */
    int mode = -1;

    VoiceRecognizerListener listener;

    PopupWindow popup;

    /** Lays the popup out again; nothing is shown, so there is nothing to lay out. */
    void updateDialogRect() {
    }
}
