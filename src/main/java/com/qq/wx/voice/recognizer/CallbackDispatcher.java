/*
 * Turns state changes into Handler messages, so dispatch only queues the state and CallbackHandler
 * later invokes the registered StateCallback on the handler's looper thread.
 */
package com.qq.wx.voice.recognizer;

import android.os.Handler;

final class CallbackDispatcher {
	
	private Handler handler = new CallbackHandler(this);
	
	StateCallback callback;
	
	public final void dispatch(int state) {
		handler.sendMessage(handler.obtainMessage(state));
	}
	
	public final void setCallback(StateCallback callback) {
		this.callback = callback;
	}
	
}
