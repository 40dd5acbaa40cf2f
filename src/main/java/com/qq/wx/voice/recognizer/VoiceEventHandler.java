/*
 * Delivers VoiceEventDispatcher messages to the owner's listener, mapping each code to a record
 * state, a volume value or an error code. Volume comes in msg.obj, and the error code comes in the
 * message's Bundle.
 */
package com.qq.wx.voice.recognizer;

import android.os.Handler;
import android.os.Message;

final class VoiceEventHandler extends Handler {
	
	/**
	 * 音量变化
	 * 参数：
	 * 	obj：录音音量变化（Integer）
	 */
	public static final int VOLUME = 103;

	static final int START = 100;

	static final int ERROR = 200;

	static final int COMPLETE = 102;

	static final int CANCELING = 104;

	static final int CANCELED = 105;

	private VoiceEventDispatcher owner;
	
	VoiceEventHandler(VoiceEventDispatcher owner) {
		this.owner = owner;
	}
	
	/**
	 * Codes with no case here are ignored.
	 */
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case VoiceEventHandler.START:
				owner.listener.onGetVoiceRecordState(VoiceRecordState.Start);
				break;
				
			case VoiceEventHandler.VOLUME:
				Integer value = (Integer) msg.obj;
				owner.listener.onVolumeChanged(value);
				break;

			case VoiceEventHandler.ERROR:
				// Bundle.getInt returns 0 when the key is absent, so a message without data
				// reports error 0.
				int errorCode = msg.getData().getInt("errorCode");
				owner.listener.onGetError(errorCode);
				break;
				
			case VoiceEventHandler.COMPLETE:
				owner.listener.onGetVoiceRecordState(VoiceRecordState.Complete);
				break;
				
			case VoiceEventHandler.CANCELING:
				owner.listener.onGetVoiceRecordState(VoiceRecordState.Canceling);
				break;
				
			case VoiceEventHandler.CANCELED:
				owner.listener.onGetVoiceRecordState(VoiceRecordState.Canceled);
				break;
		}
	}
}
