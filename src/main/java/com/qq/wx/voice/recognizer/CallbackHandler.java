/*
 * Handles messages queued by CallbackDispatcher and passes the state to the owner's current
 * callback.
 */
package com.qq.wx.voice.recognizer;

import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler {
	
	private CallbackDispatcher owner;
	
	CallbackHandler(CallbackDispatcher owner) {
		this.owner = owner;
	}
	
	public final void handleMessage(Message msg) {
		// Only states 0 and 1 reach the callback; any other message is ignored.
		switch (msg.what) {
			case 0:
				owner.callback.onStateChanged(0);
				break;
				
			case 1:
				owner.callback.onStateChanged(1);
				break;
		}
	}
}
