// Stand-in for the speech SDK's native codec error (com.qq.wx.voice.vad, not served by any
// registry); not the real SDK, only what this project uses.
package com.qq.wx.voice.vad;

/** Raised when the codec fails; carries the codec's error code. */
public class TRSpeexException extends Exception {

    private final int errorCode;

    public TRSpeexException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
