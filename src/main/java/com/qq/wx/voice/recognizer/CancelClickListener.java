/*
 * Cancels the recognizer that matches the dialog's mode when the cancel view is clicked. The click
 * is first reported to VdsAgent.
 */
package com.qq.wx.voice.recognizer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CancelClickListener implements View.OnClickListener {
	private VoiceRecognizerDialog dialog;

	CancelClickListener(VoiceRecognizerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	@Instrumented
	public final void onClick(View v) {
		VdsAgent.onClick(this, v);
		int cancelResult;
		// mode -1 is free talk, anything else uses the grammar recognizer
		if (-1 == dialog.mode) {
			cancelResult = VoiceRecognizer.shareInstance()
					.cancel();
		} else {
			cancelResult = VoiceRecognizerGrammar
					.shareInstance().cancel();
		}
		// The popup closes only when cancel returns a non-zero value; a result of 0 leaves it
		// open.
		if (cancelResult != 0) {
			dialog.popup.dismiss();
		}
	}
	
}
