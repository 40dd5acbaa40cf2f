// Stand-in for part of the speech SDK's recognizer (com.qq.wx.voice.recognizer; the project holds only
// part of this package and no registry serves the rest); not the real SDK, only what this project uses.
package com.qq.wx.voice.recognizer;

import org.json.JSONObject;

import java.util.List;

/** What the server recognised. */
public class VoiceRecognizerResult {

    /** 1 when httpRes holds the server's raw answer instead of words. */
    public int type;

    public byte[] httpRes;

    public List<Word> words;

    /** One recognised sentence. */
    public static class Word {

        public String text;

        public JSONObject semantic;
    }
}
