/*
 * Receives the integer states that CallbackHandler forwards, which are only 0 or 1.
 */
package com.qq.wx.voice.recognizer;

interface StateCallback {
	void onStateChanged(int state);
}
