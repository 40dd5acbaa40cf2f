// Stand-in for part of the speech SDK's recognizer (com.qq.wx.voice.recognizer; the project holds only
// part of this package and no registry serves the rest); not the real SDK, only what this project uses.
package com.qq.wx.voice.recognizer;

import com.qq.wx.net.HttpClient;
import com.qq.wx.voice.util.DataStoreManager;
import com.qq.wx.voice.util.DeviceInfo;

/** State shared by one recognition: settings, the audio queue and the event channel. */
final class RecognizerContext {

    /** 1 once an error was sent, 2 while a cancel is pending. */
    static int state;

    String appId;
    byte[] key;
    int samplesPerSec = 16000;
    int sampleRate = 16000;
    /** Length of one audio chunk in microseconds. */
    int chunkTime;
    int resultType;
    int maxResultCount;
    int vrDomain;
    String semanticCategory;
    /** 1 when the state listener is told about the end of the upload loop. */
    int callbackMode;

    final Object lock = new Object();
    final Object queueLock = new Object();
    final AudioBuffer audioQueue = new AudioBuffer();
    final ExtraParams extraParams = new ExtraParams();

    VoiceEventDispatcher listener;
    StateCallback stateListener;
    DeviceInfo deviceInfo;
    DeviceInfo clientInfo;
    AudioUploadTask handshakeTask;

    /** Recording has stopped; the rest of the queue is flushed. */
    boolean stopped;
    /** 1 while the end chunk is still to be trimmed from the queue. */
    int pendingEnd;
    /** The server asked for the extra report parameters. */
    boolean crEnabled;

    private final HttpClient httpClient = new HttpClient();
    private long deltaTime = DataStoreManager.NULLNUM;
    private String grammarId;
    private boolean succeeded;
    private boolean finished;

    HttpClient getHttpClient() {
        return httpClient;
    }

    /** Seconds: local time minus server time, or DataStoreManager.NULLNUM before a handshake. */
    long getDeltaTime() {
        return deltaTime;
    }

    void setTimeOffset(long offset) {
        this.deltaTime = offset;
    }

    String getGrammarId() {
        return grammarId;
    }

    /** Passes a recording/network status to the listener (32: canceled). */
    void notifyStatus(int status) {
        if (listener != null) {
            listener.sendState(0, status);
        }
    }

    void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    /** Stops recording at once. */
    void abort() {
        stopped = true;
    }

    void onSessionFinished() {
        finished = true;
    }

    /** Extra report parameters sent with the last chunk (stand-in: none are collected). */
    static final class ExtraParams {

        boolean isAvailable() {
            return false;
        }

        String getParams() {
            return "";
        }

        void onConsumed() {
        }
    }
}
