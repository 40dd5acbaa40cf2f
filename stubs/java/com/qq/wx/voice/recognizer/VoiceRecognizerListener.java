// Stand-in for part of the speech SDK's recognizer (com.qq.wx.voice.recognizer; the project holds only
// part of this package and no registry serves the rest); not the real SDK, only what this project uses.
package com.qq.wx.voice.recognizer;

/** Receives the recogniser's events. */
public interface VoiceRecognizerListener {

    void onGetResult(VoiceRecognizerResult result);

    void onGetError(int errorCode);

    void onGetVoiceRecordState(VoiceRecordState state);

    void onVolumeChanged(int volume);
}
