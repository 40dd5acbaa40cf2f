// Stand-in for part of the speech SDK's synthesizer (com.qq.wx.voice.synthesizer; the project holds only
// part of this package and no registry serves the rest); not the real SDK, only what this project uses.
package com.qq.wx.voice.synthesizer;

/** Passes the synthesiser's results, errors and end of request to the app's listener. */
final class ErrorNotifier {

    private TextSenderListener listener;

    void setListener(TextSenderListener listener) {
        this.listener = listener;
    }

    void notifyError(int errorCode) {
        if (listener != null) {
            listener.onGetError(errorCode);
        }
    }

    void onGetError(int errorCode) {
        notifyError(errorCode);
    }

    void onGetResult(SpeechSynthesizerResult result) {
        if (listener != null) {
            listener.onGetResult(result);
        }
    }

    void onGetGrammarResult(GrammarResult result) {
        if (listener != null) {
            listener.onGetResult(result);
        }
    }

    void notifyFinished() {
        if (listener != null) {
            listener.onGetVoiceRecordState(TextSenderState.Complete);
        }
    }
}
