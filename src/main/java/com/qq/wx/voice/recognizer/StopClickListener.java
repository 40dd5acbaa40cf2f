/*
 * Stops recording on the recognizer that matches the dialog's mode when the stop view is clicked,
 * after reporting the click to VdsAgent.
 */
package com.qq.wx.voice.recognizer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StopClickListener implements View.OnClickListener {
	private VoiceRecognizerDialog dialog;

	StopClickListener(VoiceRecognizerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	@Instrumented
	public final void onClick(View view) {
		VdsAgent.onClick(this, view);
		// mode -1 is free talk, anything else uses the grammar recognizer
		if (-1 == dialog.mode) {
			VoiceRecognizer.shareInstance().stop();
		} else {
			VoiceRecognizerGrammar.shareInstance()
					.stop();
		}
	}

}
