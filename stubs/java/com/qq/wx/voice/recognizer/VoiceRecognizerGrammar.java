// Stand-in for part of the speech SDK's recognizer (com.qq.wx.voice.recognizer; the project holds only
// part of this package and no registry serves the rest); not the real SDK, only what this project uses.
// A speech service: it records what it was asked and recognises nothing.
package com.qq.wx.voice.recognizer;

/** The grammar recogniser (stand-in: counts the calls, returns no text). */
public class VoiceRecognizerGrammar {

    private static final VoiceRecognizerGrammar INSTANCE = new VoiceRecognizerGrammar();

    private int stopCount;
    private int cancelCount;

    private VoiceRecognizerGrammar() {
    }

    public static VoiceRecognizerGrammar shareInstance() {
        return INSTANCE;
    }

    /** Ends recording; 0 when the request was taken. */
    public synchronized int stop() {
        stopCount++;
        return 0;
    }

    /** Drops the current recording; 0 when the request was taken. */
    public synchronized int cancel() {
        cancelCount++;
        return 0;
    }

    public synchronized int getStopCount() {
        return stopCount;
    }

    public synchronized int getCancelCount() {
        return cancelCount;
    }
}
