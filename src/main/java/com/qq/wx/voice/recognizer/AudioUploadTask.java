/*
 * Runs as the upload thread of a recognition session. It takes PCM from the context's audio queue,
 * encodes it with AMR when the net type is "2g" and with Speex otherwise, and packs the result
 * into chunks. It then hands each chunk to a RecognizeHttpHandler for sending. start() must run
 * before run(), because it creates the sender and the PCM buffer. Sending is gated by phase and
 * state: a chunk goes out only when phase is 1 and state is -1, and sending sets state to 0. Other
 * threads stop the loop through running, or wake it early from its one-second wait through
 * wakeUp().
 */
package com.qq.wx.voice.recognizer;

import com.qq.wx.voice.util.DataStoreManager;
import com.qq.wx.voice.util.Hex;
import com.qq.wx.voice.vad.TRAmr;
import com.qq.wx.voice.vad.TRAmrException;
import com.qq.wx.voice.vad.TRSpeex;
import com.qq.wx.voice.vad.TRSpeexException;

import java.util.LinkedList;
import java.util.Random;

final class AudioUploadTask implements Runnable {
	/**
	 * Counts the chunks handed to sendRequest; it is zeroed only in the constructor.
	 */
	private int sentCount;
	/**
	 * Set once the last audio has been taken from the queue; while it is true, run only idles and
	 * reads nothing more.
	 */
	private boolean flushPending;
	/**
	 * Set by start() when the codec init returns 0 or -103; while false, the encoder returns an
	 * unencoded copy of the PCM.
	 */
	private boolean speexReady;
	private boolean amrReady;
	private TRSpeex speex;
	private TRAmr amr;

	protected boolean running;
	protected int state;
	/**
	 * Queue read position captured just before a read; it becomes the chunk's sampleCount.
	 */
	private int chunkSamples;
	private int readLength;
	/**
	 * Number of bytes asked for on each read, and also how many bytes must be available before
	 * reading. It must not exceed pcmBuffer's 2080 bytes.
	 */
	protected int bufferSize;
	protected String sessionId;
	private byte[] pcmBuffer;
	// state machine
	protected int phase;
	protected boolean enabled;
	// the last error
	protected int lastError;
	// guards state and running
	protected Object lock;

	private RecognizerContext context;
	private RecognizeHttpHandler sender;

	/**
	 * length counts raw PCM bytes while data holds encoded bytes, so the 33280 merge limit applies
	 * to PCM size. Null or empty input leaves data null.
	 */
	private final class AudioChunk {
	    public int length;
	    public int sampleCount;
	    public int endFlag;
	    public byte[] data;
	    public AudioChunk(byte[] data, int length, int sampleCount, int endFlag) {
	    	this.length = length;
	    	this.sampleCount = sampleCount;
	    	this.endFlag = endFlag;
	    	this.data = null;
	    	if(data != null && data.length > 0) {
	    		this.data = new byte[data.length];
	    		System.arraycopy(data, 0, this.data, 0, data.length);
	    	}
	    }
	}
	
	AudioUploadTask(RecognizerContext context) {
		sentCount = 0;
		running = false;
		chunkSamples = 0;
		readLength = 0; // the amount read from the audio queue
		bufferSize = 2080;
		sessionId = null;
		pcmBuffer = null;
		phase = -1;
		enabled = true;
		lastError = -1;
		lock = new Object();
		
		this.context = context;
		sender = null;
		
		speexReady = false;
		speex = new TRSpeex();
		amr = new TRAmr();
	}
	
	/**
	 * Returns a copy of the first inLen bytes, Speex-encoded when the codec is ready, or null when
	 * there is no input or inLen is 0 or less. Being synchronized keeps release() from freeing the
	 * codec in the middle of an encode.
	 */
	private synchronized byte[] encodeSpeex(byte[] inData,int inLen) throws TRSpeexException {
		byte[] pData=null;
		if (null != inData && 0 < inLen) {
			pData = new byte[inLen];
			System.arraycopy(inData, 0, pData, 0, inLen);
			if (this.speexReady) {
				try {
					pData = speex.speexEncode(pData, 0, inLen);
				} catch (TRSpeexException e) {
					e.printStackTrace();
					throw e;
				}
			}
		}
		return pData;		
	}
	
	/**
	 * Works the same way as encodeSpeex, using the AMR codec and the amrReady flag.
	 */
	private synchronized byte[] encodeAmr(byte[] inData,int inLen) throws TRAmrException {
		byte[] pData = null;
		if (null != inData && 0 < inLen) {
			pData = new byte[inLen];
			System.arraycopy(inData, 0, pData, 0, inLen);
			if (this.amrReady) {
				try {
					pData = amr.encode(pData, 0, inLen);			
				} catch (TRAmrException e) {
					e.printStackTrace();
					throw e;
				}
			}
		}
		return pData;		
	}

	/**
	 * Must hold this object's monitor to wait; wakeUp() ends the wait before its 1000 ms are up.
	 */
	private synchronized void idleWait() throws InterruptedException {
		this.wait(1000);
	}

	/**
	 * Both codecs are initialized only while speexReady is false, so amrReady hinges on that same
	 * check. With no stored delta time, a handshake request starts (phase 0); otherwise audio may
	 * be sent at once.
	 */
	public final int start() throws VoiceRecognizerException {
		this.sender = new RecognizeHttpHandler();
		this.sender.bind(this, this.context);
		this.context.getHttpClient().setListener(this.sender);
		pcmBuffer = new byte[2080];
		this.state = -1;
		
		if(!this.speexReady ) {
			int ret = speex.speexInit();
			if(0 == ret || -103 == ret) {
				// -103 is a non-fatal error
				this.speexReady = true;
			}
			
			ret = amr.init();
			if(0 == ret || -103 == ret) {
				// -103 is a non-fatal error
				this.amrReady = true;
			}
		}
		int ret = 0;
		// if the codec init returned an error we still go on
		if(DataStoreManager.NULLNUM == this.context.getDeltaTime()) {
			ret = startSession();
		} else {
			this.sender.setTimeOffset(context.getDeltaTime());
			// the delta time is already known, so send audio right away
			this.phase = 1;
			this.state = -1;
		}
		return ret;
	}

	/**
	 * Synchronized with the encoders, so no encode is running while the codecs are freed.
	 */
	public final synchronized void release() {
		if(this.speexReady ) {
			speex.speexRelease();
			this.speexReady = false;
		}
		if(this.amrReady ) {
			amr.release();
			this.amrReady = false;
		}
	}

	/**
	 * Does not wake the thread, so the loop may finish up to one second of waiting before it sees
	 * running is false.
	 */
	public final int requestStop() {
		synchronized(lock) {
			this.running = false;
		}
		return 0;
	}

	/**
	 * Returns 0 without touching running when there is no HTTP client.
	 */
	protected final int disconnect() {
		if(null == this.context || null == this.context.getHttpClient()) {
			 return 0;
		}
		int ret = this.context.getHttpClient().disconnect();
		synchronized(lock) {
			this.running = false;
			// just wake up
			this.wakeUp();
		}
		return ret;
	}

	public final synchronized void wakeUp() {
		 this.notify();
	}

	/**
	 * Puts phase and state at 0, then sends request type 1 with no body.
	 */
	protected final int startSession() throws VoiceRecognizerException {
		this.phase = 0;
		this.state = 0;
		return sender.sendRequest(null, 1);
	}
	
	@Override
	public final void run() {
		// session id: md5 of the guid, the current time and a random number
		long now = System.currentTimeMillis();
		String mark = String.valueOf(now);
		String phoneId = String.valueOf(this.context.deviceInfo.getGuid());
		Random random = new Random();
		long nextLong = random.nextLong();
		String anotherRandomFactor =  String.valueOf(nextLong);
		String factorUUIDPrefix = (String) null;
		String UUIDPrefix = phoneId + mark + anotherRandomFactor+ factorUUIDPrefix;
		String UUID = Hex.encode(Hex.generateMD5(UUIDPrefix.getBytes()));
		this.sessionId = UUID;
		
		this.running = true;
		this.flushPending = false;
		this.state = -1;
		this.lastError = -1;
		amr.reset();
		this.sender.resetRetry();
		// number of pcm bytes in one chunk time
		int maxCount = (int) ((context.chunkTime / 1000000.0F)
				* context.sampleRate * 2);
		String netType = this.context.deviceInfo.getNetType();
		if ("2g" == netType) {
			this.bufferSize = 2080;
		} else {
		 	this.bufferSize = 2080;	
		}

		LinkedList<AudioChunk> chunkList = new LinkedList<AudioChunk>();
		
		chunkList.clear();
		
		// Each pass takes one of three paths: start the handshake, send one queued chunk, or read
		// and encode audio (or idle).
		loop: while (this.running) {
			if(-1 == this.phase) {
				this.phase = 0;
				this.sender.sendRequest(null, 1);
			} else if ((1 == this.phase) && (-1 == this.state)
					&& (chunkList.size() > 0)) {
				AudioChunk audioChunk = chunkList.removeFirst();
				byte[] respData = null;
				try {
						respData = this.sender.packAudio(audioChunk.data, audioChunk.length,
								audioChunk.sampleCount, audioChunk.endFlag);
				} catch (VoiceRecognizerException e) {
					e.printStackTrace();
				}
				
				// A chunk flagged as the end makes this its last send.
				if (1 == audioChunk.endFlag) {
					// make sure end is sent once
					this.running = false;
				}
				synchronized (lock) {
					// Blocks further sends until state is set back to -1.
					this.state = 0;
				}
				
				if (null != respData) {	
					sentCount++;
					sender.sendRequest(respData, 6);
				} else {
					// A chunk that fails to pack ends the session with error 10122.
					this.context.listener.sendError(10122);
					disconnect();
					this.context.onSessionFinished();
					break loop;
				}

			} else {
				// Idles when not stopped and fewer than bufferSize bytes are queued, or when the
				// end has already been taken.
				if (!(this.context.stopped || (this.context.audioQueue.getAvailable())
						>= bufferSize) || this.flushPending) {
					try {
						idleWait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					AudioChunk chunk = null;
					
					// When stopped with less than one chunk time left and an end pending, queues
					// an empty chunk flagged as the end.
					if(this.context.stopped&&(this.context.audioQueue.getAvailable())<maxCount&&this.context.pendingEnd==1){
						// end caused by stop: send a final chunk without audio data
						this.chunkSamples= this.context.audioQueue.getReadPos();
						this.flushPending = true;
						chunk = new AudioChunk(null, 0, this.chunkSamples,1);
					} else if(this.context.stopped&&(this.context.audioQueue.getAvailable())>=maxCount&&this.context.pendingEnd==1){
						// When stopped with at least maxCount bytes left, trims the queue by
						// maxCount and clears pendingEnd, then re-checks.
						this.context.audioQueue.trim(maxCount);
						this.context.pendingEnd = 0;
						continue;
					} else {
						// Reading under queueLock keeps the read position and the read consistent
						// with the producer.
						synchronized (this.context.queueLock) {
							this.chunkSamples = this.context.audioQueue
									.getReadPos();
							this.readLength = this.context.audioQueue.read(pcmBuffer, bufferSize);
							if (this.context.stopped
									&& context.audioQueue.isEmpty()) {
								// end caused by read queue empty
								this.flushPending = true;
							} else {
								this.flushPending = false;
							}
						}
						byte[] respData;
						if("2g" == context.deviceInfo.getNetType()) {
							try {
								respData = encodeAmr(this.pcmBuffer, this.readLength);
							} catch (TRAmrException e) {
								e.printStackTrace();
								context.listener.sendError(e.getErrorCode());
								disconnect();
								this.context.onSessionFinished();
								break loop;
							}
						} else {
							try {
								respData = encodeSpeex(this.pcmBuffer, this.readLength);
							} catch (TRSpeexException e) {
								e.printStackTrace();
								context.listener.sendError(e.getErrorCode());
								disconnect();
								this.context.onSessionFinished();
								break loop;
							}
						}
						
						// append to the last pending chunk while it stays within the packet limit
						if (!chunkList.isEmpty()
								&& ("2g" == this.context.deviceInfo.getNetType() ? (chunkList.getLast().length
										+ this.readLength) <= 33280
										: (chunkList.getLast().length
												+ this.readLength) <= 33280)) {
							chunk = chunkList.removeLast();
							if (null == respData) {
								// With no encoded data, only the end flag of the last chunk is
								// updated.
								chunk.endFlag = flushPending ? 1 : 0;
							} else {
								byte[] chunkBytes = new byte[chunk.data.length
										+ respData.length];
								System.arraycopy(chunk.data, 0, chunkBytes, 0,
										chunk.data.length);
								System.arraycopy(respData, 0, chunkBytes,
										chunk.data.length, respData.length);
								chunk = new AudioChunk(chunkBytes, chunk.length
										+ this.readLength, chunk.sampleCount,
										flushPending ? 1 : 0);
							}
						} else {
							chunk = new AudioChunk(respData, this.readLength,
									this.chunkSamples, flushPending ? 1 : 0);
						}

					}
					// add to the last position
					chunkList.add(chunk);
				}
			}

		}
		
		// In callback mode, reports state 0 once the loop has ended.
		if (1 == this.context.callbackMode) {
			this.context.stateListener.onStateChanged(0);
		}

		return;
	}
}
