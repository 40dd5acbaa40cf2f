/*
 * Drives text-to-speech requests over one keep-alive HttpClient whose responses go to a
 * SynthesizerHttpHandler. init() builds the client, the store and the device info, then either
 * starts a handshake session or reuses the stored delta time. speak() checks the text, makes a
 * fresh request id, has the handler build the upload and sends it. The getters expose engine state
 * to the session object handed to the handler, and cancel, destroy and onFinished share the
 * cancelled and destroyed flags to decide when HTTP is released.
 */
package com.qq.wx.voice.synthesizer;

import android.content.Context;

import com.qq.wx.net.HttpClient;
import com.qq.wx.net.UrlInfo;
import com.qq.wx.voice.util.DataStoreManager;
import com.qq.wx.voice.util.DeviceInfo;
import com.qq.wx.voice.util.Hex;
import com.qq.wx.voice.util.Key;

import java.util.Random;

final class SynthesisEngine {
	private int speed;
	private float volume = 1f;
	private String requestId;
	private String appKey;
	private byte[] keyBytes;
	private Context context;
	private int format;
	private int pitch;
	private SynthesizerHttpHandler handler;
	private HttpClient httpClient;
	private DataStoreManager store;
	private NetworkMonitor networkState;
	private DeviceInfo deviceInfo;
	private ErrorNotifier errorNotifier;
	/**
	 * Set to 1 by cancelRequest and back to 0 by init and speak.
	 */
	private int cancelled;
	private int destroyed;
	private int initialized;
	/**
	 * Reset to 0 by init; becomes 32 once onFinished has notified.
	 */
	private int initState;

	SynthesisEngine() {
		this.handler = null;
		this.httpClient = null;
		this.store = null;
		this.networkState = null;
		this.deviceInfo = null;
		this.errorNotifier = new ErrorNotifier();
		this.requestId = null;
		this.pitch = -1;
		this.cancelled = 0;
		this.destroyed = 0;
		this.initState = 0;
		this.speed = 0;
		this.initialized = -1;
	}

	/**
	 * Builds the client only once. If construction throws it returns -1 and leaves httpClient
	 * null; a DNS address is set only when getDNS returns one.
	 */
	private int initHttp() {
		int ret = 0;

		if(null == this.httpClient) {
			try {
				this.httpClient = new HttpClient();
			} catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
			HttpClient.init();
			this.httpClient.setKeepAlive(true);
			this.httpClient.setServerEx(UrlInfo.Domain.getBytes(), UrlInfo.Host.getBytes(), UrlInfo.Port);
			String localIP = DeviceInfo.getDNS();
			if (null != localIP) {
				byte[] localIPBytes = localIP.getBytes();
				httpClient.setDNS(localIPBytes);
			}
		}
		
		return ret;
	}

	/**
	 * Calls HttpClient.destroy() even when there is no client instance.
	 */
	private int releaseHttp() {
		int ret = 0;

		if (null != this.httpClient) {
			this.httpClient.release();
			this.httpClient = null;
		}
		HttpClient.destroy();

		return ret;
	}

	/**
	 * If HTTP setup fails, returns its code before the handler, store and device info are created.
	 */
	public final int init(Context context, String appKey) {
		int ret = 0;
		this.cancelled = 0;
		this.destroyed = 0;
		this.initState = 0;

		ret = this.initHttp();
		if (0 != ret) {
			 return ret;
		}
		
		this.context = context;
		this.keyBytes = new byte[16];
		this.appKey = appKey;
		Key.convertKey("YOUR_KEY_HEX", this.keyBytes);
		this.handler = new SynthesizerHttpHandler();
		this.handler.setSession(new SynthesizerSession(this));

		// Routes every HTTP response to the handler made just above.
		this.httpClient.setListener(handler);

		this.store = new DataStoreManager();
		this.store.init(this.context);
		this.deviceInfo = new DeviceInfo(this.context);
		this.deviceInfo.init();

		// A stored delta time of 0 or NULLNUM starts a handshake; otherwise the stored value goes
		// to the handler and the engine counts as initialized.
		if (0 == this.store.getDeltaTime()) {
			ret =  this.startSession();
		}
		if (DataStoreManager.NULLNUM == this.store.getDeltaTime()) {
			ret =  this.startSession();
		} else {
			this.handler.setDeltaTime(this.store.getDeltaTime());
			initialized = 1;
		}

		this.networkState = new NetworkMonitor();
		this.networkState.init(this.context);

		return ret;
	}

	public final int speakWithDefault(String text, int speaker, int rate) {
		return speak(text, speaker, rate, 0);
	}

	/**
	 * Returns -402 for null or empty text and -403 for text over 1024 characters (1025 characters
	 * gives -403) before any network work. A build error notifies its code and returns -1; a null
	 * upload notifies 10122.
	 */
	public final int speak(String text, int speaker, int rate, int style) {
		int ret = 0;

		if (null == text || text.equals("")) {
			ret = -402;
			return ret;
		}
		if (text.length() > 1024) {
			ret = -403;
			return ret;
		}
		
		cancelled = 0;
		this.speed = rate;
		ret = 0;

		// request id: md5 of the guid, the current time and a random number
		long now = System.currentTimeMillis();
		StringBuffer idBuffer = new StringBuffer();
		idBuffer.append(deviceInfo.getGuid());
		idBuffer.append(String.valueOf(now));
		idBuffer.append(String.valueOf(new Random().nextLong()));
		idBuffer.append((String) null);
		this.requestId = Hex.encode(Hex.generateMD5(idBuffer.toString()
				.getBytes()));
		byte[] src = null;
		try {
			text.length();
			src = this.handler.buildUploadData(text, speaker, rate, style);
		} catch (SynthesizerException e) {
			e.printStackTrace();
			this.errorNotifier.notifyError(e.getErrorCode());
			return -1;
		}
		if (null == src) {
			this.errorNotifier.notifyError(10122);
			return -1;
		}

		this.handler.sendRequest(src, speed);

		return ret;
	}

	public final int notifyNetChange(boolean available) {
		String netType = this.deviceInfo.getNetType();
		this.networkState.onNetworkChanged(available, netType);
		return 0;
	}

	protected final HttpClient getHttpClient() {
		return this.httpClient;
	}

	protected final void setVolume(float v) {
		this.volume = v;
	}

	protected final void setFormat(int format) {
		this.format = format;
	}

	protected final void setListener(TextSenderListener listener) {
		this.errorNotifier.setListener(listener);
	}

	/**
	 * Leaves initialized at 0 until markInitialized is called.
	 */
	protected final int startSession() {
		int ret = 0;
		initialized = 0;
		ret = this.handler.sendRequest(null, 1);

		return ret;
	}

	protected final void setPitch(int pitch) {
		this.pitch = pitch;
	}

	protected final String getAppKey() {
		return this.appKey;
	}

	protected final byte[] getKeyBytes() {
		return this.keyBytes;
	}

	protected final String getRequestId() {
		return this.requestId;
	}

	protected final int getFormat() {
		return this.format;
	}

	protected final float getVolume() {
		return this.volume;
	}

	protected final DeviceInfo getDeviceInfo() {
		return this.deviceInfo;
	}

	protected final DataStoreManager getStore() {
		return this.store;
	}

	protected final NetworkMonitor getNetworkState() {
		return this.networkState;
	}

	protected final int getPitch() {
		return this.pitch;
	}

	protected final int getCancelled() {
		return this.cancelled;
	}

	protected final int getSpeed() {
		return this.speed;
	}

	protected final ErrorNotifier getErrorNotifier() {
		return this.errorNotifier;
	}

	/**
	 * Returns initialized: -1 before init, 0 while the handshake is pending, and 1 once the delta
	 * time is known.
	 */
	protected final int getInitState() {
		return this.initialized;
	}

	protected final synchronized void markInitialized() {
		initialized = 1;
	}

	/**
	 * Needs httpClient, so call only after init and before the client is released. A nonzero
	 * cancel result also forces a disconnect.
	 */
	public final int cancelRequest() {

		int ret = 0;
		this.cancelled = 1;
		ret = this.httpClient.cancelRequest();
		if(0 != ret) {
			this.httpClient.disconnect();
		}
		return ret;
	}

	/**
	 * Releases HTTP here only when the cancel returns nonzero; otherwise the release happens in
	 * onFinished, which sees destroyed set to 1.
	 */
	public final void destroy() {
		this.destroyed = 1;
		if (0 != this.cancelRequest()) {
			this.releaseHttp();
		}
	}

	/**
	 * After destroy, this releases HTTP and notifies nothing. Otherwise initState becomes 32, and
	 * only the first call after init notifies.
	 */
	protected final void onFinished() {
			if(1 == this.destroyed) {
				this.releaseHttp();
				return;
			}
			int prevState = this.initState;
			if (prevState == 16 || prevState != 16) {
				this.initState = 32;
				// notify only once
				if (prevState != 32) {
					this.errorNotifier.notifyFinished();
				}
			}
	}
}
