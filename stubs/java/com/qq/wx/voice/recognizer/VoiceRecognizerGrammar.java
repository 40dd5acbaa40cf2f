// Stand-in for part of the speech SDK's recognizer (com.qq.wx.voice.recognizer; the project holds only
// part of this package and no registry serves the rest); not the real SDK, only what this project uses.
// A speech service: it takes each request and recognises nothing.
package com.qq.wx.voice.recognizer;

/** The grammar recogniser (stand-in: takes the calls, returns no text). */
public class VoiceRecognizerGrammar {

    private static final VoiceRecognizerGrammar INSTANCE = new VoiceRecognizerGrammar();

    private VoiceRecognizerGrammar() {
    }

    public static VoiceRecognizerGrammar shareInstance() {
        return INSTANCE;
    }

    /** Ends recording; 0 when the request was taken. */
    public synchronized int stop() {
        return 0;
    }

    /** Drops the current recording; 0 when the request was taken. */
    public synchronized int cancel() {
        return 0;
    }
}
