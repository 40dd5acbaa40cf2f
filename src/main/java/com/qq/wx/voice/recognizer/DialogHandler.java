/*
 * Runs queued dialog events on the handler's thread, forwarding each to the dialog's listener or
 * asking the dialog to update its layout.
 */
package com.qq.wx.voice.recognizer;

import android.os.Handler;
import android.os.Message;

final class DialogHandler extends Handler {

	private VoiceRecognizerDialog dialog;

	DialogHandler(VoiceRecognizerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message msg) {
		// The obj each message carries must match its code: an Integer for 0 and 3, a
		// VoiceRecognizerResult for 1, a VoiceRecordState for 2; code 4 needs no obj.
		switch (msg.what) {
		case 0:
			dialog.listener.onGetError((Integer) msg.obj);
			break;

		case 1:
			dialog.listener
					.onGetResult((VoiceRecognizerResult) msg.obj);
			break;
			
		case 2:
			dialog.listener
					.onGetVoiceRecordState((VoiceRecordState) msg.obj);
			break;
			
		case 3:
			dialog.listener
					.onVolumeChanged((Integer) msg.obj);
			break;
			
		case 4:
			dialog.updateDialogRect();
			break;
			
		}
	}
}
