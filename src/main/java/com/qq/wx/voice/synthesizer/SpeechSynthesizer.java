/*
 * Exposes one shared SynthesisEngine through a singleton that the holder class builds on the first
 * shareInstance() call. init() must succeed first: it initializes the engine, then stores the
 * WXStat instance in a static field. start() records a TTS start when stat is set, then speaks
 * with speaker 0 and rate 11.
 */
package com.qq.wx.voice.synthesizer;

import android.content.Context;

import com.qq.wx.open.mta.WXMATType;
import com.qq.wx.open.mta.WXStat;

public class SpeechSynthesizer {
	private SynthesisEngine engine;
	private static WXStat stat;
	
	private static String appId = "YOUR_WX_APP_ID";
	
	public static SpeechSynthesizer shareInstance() {
		return InstanceHolder.instance;
	}
	
	private SpeechSynthesizer() {
		this.engine = new SynthesisEngine();
	}

	public int cancel() {
		return this.engine.cancelRequest();
	}
	
	public void destroy() {
		this.engine.destroy();
	}

	public int init(Context context, String appKey) {
		if(0 != this.engine.init(context, appKey)) {
			return -1;
		}
		if(null == (stat = WXStat.getInstance(context, appId))) {
			return -1;
		}
		
		return 0;
	}

	public void setFormat(int format) {
		this.engine.setFormat(format);
	}

	public void setListener(TextSenderListener listener) {
		this.engine.setListener(listener);
	}

	public void setVolume(float volume) {
		this.engine.setVolume(volume);
	}

	public int start(String text) {		
		if (null != stat) {
			stat.onStart(WXMATType.TTS);
		}
		return this.engine.speakWithDefault(text, 0, 11);
	}
	
	private static final class InstanceHolder
	{
		static SpeechSynthesizer instance= new SpeechSynthesizer();
	}
}
