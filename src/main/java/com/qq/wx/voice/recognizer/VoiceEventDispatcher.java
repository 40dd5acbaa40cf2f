/*
 * Converts recognizer volume, state and error reports into VoiceEventHandler messages, so the
 * listener is called later on the handler's looper thread. setListener must run before those
 * messages are handled.
 */
package com.qq.wx.voice.recognizer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class VoiceEventDispatcher {
	VoiceRecognizerListener listener;
	
	private Handler handler = new VoiceEventHandler(this);

	/**
	 * 录音时的音量变化
	 */
	public final void sendVolume(int volume) {
		handler.sendMessage(handler.obtainMessage(VoiceEventHandler.VOLUME, volume));
	}

	/**
	 * 状态变化
	 */
	public final void sendState(int netstate, int vad) {
		// vad 4 is checked first, so it means START whatever netstate is. COMPLETE needs both
		// netstate 8 and vad 2. Any other pair sends nothing.
		if (vad == 4) {
			handler.sendMessage(handler.obtainMessage(VoiceEventHandler.START));
		} else if (netstate == 8 && vad == 2) {
			handler.sendMessage(handler.obtainMessage(VoiceEventHandler.COMPLETE));
		} else if (vad == 16) {
			handler.sendMessage(handler.obtainMessage(VoiceEventHandler.CANCELING));
		} else if (vad == 32){
			handler.sendMessage(handler.obtainMessage(VoiceEventHandler.CANCELED));
		}
	}

	/**
	 * 录音出错
	 */
	public final void sendError(int errorCode) {
		// Sets the shared RecognizerContext state to 1 before the error is queued. The code
		// travels in a Bundle under "errorCode".
		RecognizerContext.state = 1;
		Message errorMsg = handler.obtainMessage(VoiceEventHandler.ERROR);
		Bundle errorData = new Bundle();
		errorData.putInt("errorCode", errorCode);
		errorMsg.setData(errorData);
		handler.sendMessage(errorMsg);
	}
	
	public final void setListener(VoiceRecognizerListener listener) {
		this.listener = listener;
	}

	/**
	 * Unlike the other senders, this calls the listener at once on the caller's thread.
	 */
	public final void notifyResult(VoiceRecognizerResult result) {
		listener.onGetResult(result);
	}

	
}
