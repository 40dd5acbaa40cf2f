// Stand-in for part of the speech SDK's synthesizer (com.qq.wx.voice.synthesizer; the project holds only
// part of this package and no registry serves the rest); not the real SDK, only what this project uses.
// It joins the SDK's session calls onto the project's SynthesisEngine, which holds that state.
package com.qq.wx.voice.synthesizer;

import com.qq.wx.net.HttpClient;
import com.qq.wx.voice.util.DataStoreManager;
import com.qq.wx.voice.util.DeviceInfo;

/** The synthesiser session as SynthesizerHttpHandler sees it, backed by a SynthesisEngine. */
final class SynthesizerSession {

    private final SynthesisEngine engine;
    /** 0 while a usage report is on its way, -1 otherwise. */
    private int reportState = -1;

    SynthesizerSession(SynthesisEngine engine) {
        this.engine = engine;
    }

    ErrorNotifier getListener() {
        return engine.getErrorNotifier();
    }

    DeviceInfo getDevice() {
        return engine.getDeviceInfo();
    }

    NetworkMonitor getReporter() {
        return engine.getNetworkState();
    }

    HttpClient getHttpClient() {
        return engine.getHttpClient();
    }

    DataStoreManager getTimeSync() {
        return engine.getStore();
    }

    String getAppId() {
        return engine.getAppKey();
    }

    byte[] getEncryptKey() {
        return engine.getKeyBytes();
    }

    String getTtsId() {
        return engine.getRequestId();
    }

    int getTtsFormat() {
        return engine.getFormat();
    }

    float getVolume() {
        return engine.getVolume();
    }

    /** The command id the engine sends texts with. */
    int getCmdId() {
        return engine.getSpeed();
    }

    int getCancelFlag() {
        return engine.getCancelled();
    }

    /** 0 while the handshake is pending. */
    int getWaitState() {
        return engine.getInitState();
    }

    void stopWaiting() {
        engine.markInitialized();
    }

    void requestAuth() {
        engine.startSession();
    }

    void cancelRequest() {
        engine.cancelRequest();
    }

    /** Sends (the rest of) a text; offset is the audio length already received. */
    void sendText(String text, int offset, int cmdId) {
        engine.speakWithDefault(text, offset, cmdId);
    }

    /** true: the request is over and the engine finishes it; false: nothing to finish yet. */
    void setCompleted(boolean completed) {
        if (completed) {
            engine.onFinished();
        }
    }

    /** The server answered with an error; the caller ends the request through setCompleted. */
    void onServerError() {
    }

    int getReportState() {
        return reportState;
    }

    void setReportState(int reportState) {
        this.reportState = reportState;
    }
}
