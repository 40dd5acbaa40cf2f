package com.qq.wx.voice.synthesizer;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.qq.wx.net.HttpClientListener;
import com.qq.wx.net.UrlInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*---------------------------------------------------------------
 + Http request handle for synthesizer.
 ----------------------------------------------------------------*/
@NBSInstrumented
final class SynthesizerHttpHandler implements HttpClientListener {
	/**
	 * current server time
	 */
	private long serverTimestamp = 0;

	/**
	 * delta time between current system and the server
	 */
	private long deltaTime = 0;

	/**
	 * request url 
	 */
	private String requestUrl = null;

	/**
	 * synthesizer session handle
	 */
	private SynthesizerSession session = null;

	/**
	 * request content 
	 */
	private byte[] requestBody = null;

	/**
	 * dns ip 
	 */
	private String dnsHost = null;
	
	/**
	 * dns port 
	 */
	private int dnsPort = 0;
	
	/**
	 * is need to set http client DNS 
	 */
	private boolean dnsOverride = false;

	/**
	 * is text pending flag 
	 */
	private int textPending = 0;
	
	/**
	 * last pending text
	 */
	private String text = null;

	/**
	 * receive audio buffer
	 */
	private byte[] audioBuffer = null;
	
	/**
	 * is sync auth
	 */
	private int authRetried = 0;
	
	/**
	 * counter to check the speed of receive audio data
	 */
	private int throughputViolations = 0;
	
	/**
	 * windows start time to check the speed of receive audio data
	 */
	private long windowStartTime = 0;
	
	/**
	 * last send request time
	 */
	private long lastRequestTime = 0;

	/**
	 * command id of the last sent request
	 */
	private int requestCmdId = 11;

	/**
	 * default constructor.
	 */
	public SynthesizerHttpHandler() {
	}

	/**
	 * handle the request error code
	 * 
	 * @param errorCode input
	 *            errorCode the request error code
	 * @return 0 no error, 1 handled or retried, -1 failed.
	 */
	private int handleErrorCode(int errorCode) {
		// Interact with http engine as per the error code received
		if (0 != errorCode) {
			// -104: the request was canceled
			if (-104 == errorCode) {
				session.cancelRequest();
			} else if (dnsOverride && (-103 == errorCode || errorCode < 100 && errorCode > 0)) {
				// the custom dns failed: go back to the default host on port 80 and retry
				dnsOverride = false;
				session.getHttpClient().setServerEx("api.pr.weixin.qq.com".getBytes(), "api.pr.weixin.qq.com".getBytes(),
						80);
				errorCode = 10191;
				if (null == requestUrl) {
					session.getListener().onGetError(errorCode);
					finishRequest(false);
					return -1;
				}
				try {
					session.getHttpClient().request(requestUrl.getBytes("UTF-8"), requestBody, 1, requestCmdId);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					session.getListener().onGetError(errorCode);
					finishRequest(true);
					return -1;
				}
			} else {
				if(-103 == errorCode){
					session.getListener().onGetError(-202);
				}else if(10120 == errorCode){
					session.getListener().onGetError(-201);
				}else{
					session.getListener().onGetError(errorCode);
				}
				
				this.finishRequest(true);
				return -1;
			}
			return 1;
		}
		return 0;
	}

	/**
	 * handle the request start
	 * 
	 * @param body
	 *            the request content
	 * @param cmdID
	 *            input cmdID the request command ID
	 * @return 0 success, -1 failed.
	 */
	public final int sendRequest(final byte[] body, final int cmdID) {
		String strPostData = "";
		if (1 == cmdID) {
			// cmd == 1, first try to get dnsIP & Port
			strPostData = "?cmd=1&appid=" + session.getAppId();
			requestUrl = UrlInfo.Uri + strPostData;
		}else if (11 == cmdID || 8 == cmdID) {
			long currentTime = System.currentTimeMillis();
			lastRequestTime = currentTime;

			if (0 == windowStartTime) {
				windowStartTime = currentTime;
			}
			strPostData = "version=1.0" + "&cmd=" + cmdID + "&appid="
					+ session.getAppId() + "&tts_id=" + session.getTtsId()
					+ "&os=" + session.getDevice().getOs() + "&sdk_src=0&osver="
					+ session.getDevice().getOsver()
					+ "&net=" + session.getDevice().getNetTypeNum() 
					+ "&sdk_ver=" + "3.0.2";

			requestUrl = UrlInfo.Uri + "?" + strPostData;

			requestBody = body;
		}

		// request url is validate
		if (null != requestUrl) {			
			requestCmdId = cmdID;
			try {
				session.getHttpClient().request(requestUrl.getBytes("UTF-8"), requestBody,1, cmdID);
			}
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				session.getListener().onGetError(10191);
				finishRequest(true);
				return -1;
			}
		}

		return 0;
	}

	/**
	 * set the delta time between current system and the server
	 * 
	 * @param delta the delta time in seconds
	 */
	protected final void setDeltaTime(final long delta) {
		deltaTime = delta;
	}
	
	/**
	 * set the synthesizer session
	 * 
	 * @param session input    session the sdk session
	 * @return always 0.
	 */
	public final int setSession(SynthesizerSession session) {
		this.session = session;
		return 0;
	}
	
	/**
	 * build request context for upload text
	 * 
	 * @param text       the text to send to server
	 * @param compressBody the offset of the audio data already received
	 * @param cmdIDSwitched input request command ID
	 * @param voiceType  input voice type,0: common, other: professional
	 * @throws SynthesizerException 
	 * @return the request payload, or null if there is none.
	 */
	public final byte[] buildUploadData(String text, int compressBody,int cmdIDSwitched, int voiceType) throws SynthesizerException {
		
		String strPostData = "";
		if ( 1 == cmdIDSwitched) {
			// request voice
			return null;
		}else if ( 8 == cmdIDSwitched){
			// advise voice	
			this.text = text;
			StringBuilder textBuiler = new StringBuilder();
			long currentTime = System.currentTimeMillis();
			long lastTimeStamp = (currentTime / 1000 - deltaTime );
			byte[] tmpReq = text.getBytes();
			int textLen = tmpReq.length;
			// Determine the net type
			String type = session.getDevice().getNetType();
			int bytesPerSecond = 0;
			if (type != null && type.equals("2g")) {
				bytesPerSecond = 8000;
			} else {
				bytesPerSecond = 16000;
			}

			
			textBuiler.append("&appid=").append(session.getAppId()).append(
					"&timestamp=").append(lastTimeStamp).append(
					"&samples_per_sec=").append(bytesPerSecond).append(
					"&grammar_len=").append(textLen).append(
					"&grammar_type=").append(voiceType).append(
					"&comp=").append(0).append(
					"&device_info=").append(session.getDevice().getDeviceInfo()).append(
					"&guid=").append(session.getDevice().getGuid()).append(
					"&android_signature=").append(session.getDevice().getAndroid_signature()).append(
					"&android_package_name=").append(session.getDevice().getAndroid_package_name());
			
			// add user attribute
			if(session.getReporter().isEnabled() && session.getReporter().hasData())			{
				textBuiler.append(session.getReporter().getParams());
				session.setReportState(0);
			}
			
			strPostData = textBuiler.toString();
			return buildPayload(strPostData, tmpReq, textLen);
		}else if ( 11 == cmdIDSwitched){	
			// upload voice
			this.text = text;
			StringBuilder builder = new StringBuilder();
			long lastTimeStamp = (System.currentTimeMillis() / 1000 - deltaTime );
			byte[] buf = text.getBytes();
			int bCompress = 0;
			if(buf.length > 200){
				try {
					ByteArrayInputStream inputStream = new ByteArrayInputStream(buf);

					ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

					byte[] gzippedData = null;

					gzipCopy(inputStream, outputStream);
					
					gzippedData = outputStream.toByteArray();
					outputStream.flush();
					outputStream.close();
					inputStream.close();
					// ensure the ziped data is less the input data
					if (gzippedData.length < buf.length) {
						buf = gzippedData;
						bCompress = 1;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}			
			}
			
			int iTextLen = (null != buf) ? buf.length : 0;
					
			builder.append("&appid=").append(session.getAppId()).append(
					"&timestamp=").append(lastTimeStamp).append(
					"&device_info=").append(session.getDevice().getDeviceInfo()).append(
					"&guid=").append(session.getDevice().getGuid()).append(
					"&android_signature=").append(session.getDevice().getAndroid_signature()).append("&android_package_name=").append(session.getDevice().getAndroid_package_name()) 
					.append("&tts_format=").append(session.getTtsFormat()).append(
					"&text_length=").append(iTextLen).append(
					"&offset=").append(compressBody).append(
					"&comp=").append(bCompress).append(
					"&volume=").append(session.getVolume());
			
			// add user attribute
			if(session.getReporter().isEnabled() && session.getReporter().hasData())			{
				builder.append(session.getReporter().getParams());
				session.setReportState(0);
			}
			
			strPostData = builder.toString();
			return buildPayload(strPostData, buf, iTextLen);						
		}
		
		return null;		
	}
	
	/**
	 * handle the response from server
	 * 
	 * @param cmd
	 *            the request command ID
	 * @param errorCode
	 *            the http engine error code
	 * @param statusCode
	 *            the http status code
	 * @param result
	 *            response from server
	 */
	@Override
	public final void onHttpResponse(int cmd, int errorCode, int statusCode, byte[] result) {
		if (session.getCancelFlag() == 1) {
			session.cancelRequest();
			return;
		}

		// parse the error code
		if (0 != handleErrorCode(errorCode)) {
			return;
		}
		
		if (200 != statusCode) {
			session.getListener().onGetError(statusCode);
			finishRequest(true);
			return;
		}

		try {
			if (0 != handleResponse(cmd, result)) {
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			session.getListener().onGetError(10101);
			finishRequest(false);
			return;
		}		
	}
	
	/**
	 * handle the response from server
	 * 
	 * @param cmdID
	 *            the request command ID
	 * @param result
	 *            response from server
	 * @return 0 success, 1 request retried, -1 failed.
	 * @throws JSONException 
	 */
	private int handleResponse(int cmdID, byte[] result) throws JSONException {
		int ret;
		if (result == null) {
			session.getListener().onGetError(10191);
			finishRequest(true);
			return -1;
		}
		// switch command ID to parse
		if (1 == cmdID) {
			String jsonPacket = null;
			try {
				jsonPacket = new String(result, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				session.getListener().onGetError(10101);
				finishRequest(false);
				return -1;
			}

			JSONObject json = NBSJSONObjectInstrumentation.init(jsonPacket);
			ret = -1;
			if (json.has("ret")) {
				ret = json.getInt("ret");
			} else {
				ret = 0;
			}
			
			
			// request success
			if (0 == ret) {
				if (0 != applyDnsConfig(json)) {
					return -1;
				}
				
				if (0 != applyCrFlag(json)) {
					return -1;
				}

				// fetch the access token
				if (json.has("timestamp")) { // make sure there is such a
					// value
					// the timestamp is in seconds
					serverTimestamp = Long.parseLong((String) json.get("timestamp"));
					
					deltaTime = (System.currentTimeMillis() / 1000 - serverTimestamp);
					session.getTimeSync().setDeltaTime(deltaTime);
					session.stopWaiting();
					
					if(textPending == 1){
						// send the pending text
						textPending = 0;
						session.sendText(text, 0, session.getCmdId());
					}
					
					session.setCompleted(true);
					authRetried = 0;
					return 0;
				} else {
					session.getListener().onGetError(10121);
					finishRequest(false);
					return -1;
				}
			}else if (20103 == ret && 0 == authRetried){
				authRetried = 1;
				// if returned invalidate token, need to retry to request
				session.requestAuth();
				return 1;
			}else{
				session.getListener().onGetError(ret);
				finishRequest(true);	
				return -1;
			}			
		}
		else if (11 == cmdID) {
			// the JSON header is terminated by a zero byte, the audio data follows
			int iHeaderLength = 0;

			iHeaderLength = indexOfNull(result);

			if (iHeaderLength > 0) {
				byte[] bHeader = new byte[iHeaderLength];
				System.arraycopy(result, 0, bHeader, 0, iHeaderLength);
				String jsonPacket = null;
				try {
					jsonPacket = new String(bHeader, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					session
							.getListener()
							.onGetError(10101);
					finishRequest(false);
					return -1;
				}
				
				JSONObject json = NBSJSONObjectInstrumentation.init(jsonPacket);
				ret = -1;
				if (json.has("ret")) {
					ret = json.getInt("ret");
				} else {
					ret = 0;
				}
				
				int bodyLen = 0;
				if (json.has("length")) {
					bodyLen = json.getInt("length");
				}
				
				//valid response
				if (0 == ret) {
					if (0 != applyDnsConfig(json)) {
						return -1;
					}
					
					if (0 != applyCrFlag(json)) {
						return -1;
					}
					
					// reset the reporter once its data has been sent
					if( 0 == session.getReportState()){
						session.getReporter().clear();
						session.setReportState(-1);
					}

					// skip the header and its terminating zero byte
					int realbodylen = result.length - iHeaderLength - 1;

					int returnLen = 0;
					if (audioBuffer == null) {
						audioBuffer = new byte[realbodylen];
						
						System.arraycopy(result, iHeaderLength + 1, audioBuffer, 0, realbodylen);
						returnLen = realbodylen;
					} else {
						int tmpLen = audioBuffer.length + realbodylen;
						// not enough buffer, allocate it
						byte byteTmpBuffer[] = audioBuffer;
						audioBuffer = new byte[tmpLen];						
						System.arraycopy(byteTmpBuffer, 0, audioBuffer, 0,byteTmpBuffer.length);
						System.arraycopy(result, iHeaderLength + 1, audioBuffer, byteTmpBuffer.length, realbodylen);
						returnLen = tmpLen;
					}

					// last package should notify the client sdk of this
					// response is complete.
					if (realbodylen != bodyLen) {
						boolean bIsOk = true;

						long lCurTime = System.currentTimeMillis();
						long lTmp = (lCurTime - lastRequestTime) / 1000;
						// count responses faster than 1000 bytes per second
						if (0 != lTmp && realbodylen / lTmp > 1000) {
							throughputViolations++;
							if (throughputViolations > 2) {
								throughputViolations = 0;
								windowStartTime = 0;
								bIsOk = false;
							}
						}

						if (bIsOk && ((lCurTime - windowStartTime) / 1000 > ((bodyLen) / 1000)
								|| (bodyLen / 10000 + 2 < 0))) {
							throughputViolations = 0;
							windowStartTime = 0;
							bIsOk = false;
						}

						if (!bIsOk) {
							// exception
							session.getListener().onGetError(-401);
							finishRequest(true);
							return -1;

						}						
						
						// continue to receive the left data for this long data request
						session.sendText(text, returnLen, session.getCmdId());
						return 0;
					}
					else {
						SpeechSynthesizerResult curItem = new SpeechSynthesizerResult();
						
						byte byteTmpBuffer[] = audioBuffer;
						
						curItem.speech = new byte[audioBuffer.length];
						
						System.arraycopy(byteTmpBuffer, 0, curItem.speech, 0, byteTmpBuffer.length);
						
						this.audioBuffer = null;

						// reset the speed check
						this.throughputViolations = 0;
						this.windowStartTime = 0;

						session.getListener().onGetResult(curItem);
						
						session.setCompleted(true);
						authRetried = 0;
						return 0;
					}
				}
			}

			// invalid json
			return handleTextResponse(result);
		}
		else if ( 8 == cmdID){
			// advise voice
			String strJsonPacket = null;
			try {
				strJsonPacket = new String(result, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				session.getListener().onGetError(10101);
				finishRequest(false);
				return -1;
			}

			JSONObject json = NBSJSONObjectInstrumentation.init(strJsonPacket);
			ret = -1;
			if (json.has("ret")) {
				ret = json.getInt("ret");
			} else {
				ret = 0;
			}
			
			// grammar_id
			
			if(0 == ret) {
				if (0 != applyDnsConfig(json)) {
					return -1;
				}

				if (0 != applyCrFlag(json)) {
					return -1;
				}

				// reset the reporter once its data has been sent
				if( 0 == session.getReportState()){
					session.getReporter().clear();
					session.setReportState(-1);
				}
				
				String strValue = null;
				if (json.has("grammar_id")) {
					strValue = json.getString("grammar_id");
					GrammarResult curItem = new GrammarResult();
					curItem.grammarID = strValue;
					
					session.getListener().onGetGrammarResult(curItem);
				}
				
				authRetried = 0;				
				return 0;
			}

			return handleTextResponse(result);
		}
		
		authRetried = 0;
		// invalid
		return 0;
	}

	/**
	 * apply the dns setting sent by the server.
	 * 
	 * @param json
	 *            json packet.
	 * @return 0 success, -1 failed.
	 */
	private int applyDnsConfig(JSONObject json) {
		try {
			// handle dns 
			if (json.has("dns")) {
				JSONArray dnslist = json.getJSONArray("dns");
				if(dnslist.length() > 0){
					String strDns = dnslist.getString(0);
					String[] items = strDns.split(":");
					
					if(items.length == 2){
						dnsHost = items[0] ;
						dnsPort = Integer.parseInt(items[1]);
						
						// add dns mapping 
						session.getHttpClient().setServerEx(dnsHost.getBytes(), "api.pr.weixin.qq.com".getBytes(), dnsPort);
						dnsOverride = true;
					}					
				}			
			}
		} catch (Exception e) {
			e.printStackTrace();
			session.getListener().onGetError(10101);
			finishRequest(false);
			return -1;
		}	
		
		return 0;
	}
	
	/**
	 * apply the "cr" flag sent by the server to the reporter.
	 * 
	 * @param json
	 *            json packet.
	 * @return 0 success, -1 failed.
	 */
	private int applyCrFlag(JSONObject json) {
		try {
			if(json.has("cr")){				
				int iCr = json.getInt("cr");
				if (1==iCr){
					session.getReporter().setEnabled(true);
				}else{
					session.getReporter().setEnabled(false);
				}					
			}			
		} catch (Exception e) {
			e.printStackTrace();
			session.getListener().onGetError(10101);
			finishRequest(false);
			return -1;
		}		
		
		return 0;
	}	
	/**
	 * handle a response from server that carries no result.
	 * 
	 * @param result
	 *            response from server.
	 * @return 1 request retried, -1 failed.
	 */
	private int handleTextResponse(byte[] result) {
		String strJsonPacket = null;
		try {
			strJsonPacket = new String(result, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			session.getListener().onGetError(10101);
			finishRequest(false);
			return -1;
		}
		try {
			int ret;
			JSONObject json = NBSJSONObjectInstrumentation.init(strJsonPacket);
			ret = -1;
			if (json.has("ret")) {
				ret = json.getInt("ret");
			} else {
				ret = 0;
			}
			
			if (20103 == ret || 40001 == ret) {
				// if returned invalidate token, need to retry to request
				authRetried = 1;
				
				textPending = 1;
				
				session.requestAuth();
			} else {
				if (20102 == ret || 20205 == ret || 20605 == ret || 20206 == ret) {
					session.getListener().onGetError(-204);
					finishRequest(false);
					session.setCompleted(true);
					return -1;
				}else if(30302 == ret){
					session.getListener().onGetError(-302);
					finishRequest(false);
					session.setCompleted(true);
					return -1;
				}else if(40002 == ret){
					session.getListener().onGetError(-203);
					finishRequest(false);
					session.setCompleted(true);
					return -1;
				}else{
					// other errors
					session.onServerError();	
					session.getListener().onGetError(ret);
					finishRequest(false);
					session.setCompleted(true);
					return -1;
				}				
			}	
		} catch (JSONException e) {
			e.printStackTrace();
			session.getListener().onGetError(10101);
			finishRequest(false);
			return -1;
		}
		return 1;
	}
	
	/**
	 * finish current request and reset the speed check.
	 * 
	 * @param bResetSession reset the synthesizer session.
	 * @return always 0.
	 */
	private int finishRequest(boolean bResetSession){
		
		if(0 == session.getWaitState()){
			 session.stopWaiting();
		}		
		
		if(bResetSession){
			session.setCompleted(false);
		}
		
		this.throughputViolations = 0;
		this.windowStartTime = 0;	
		
		return 0;
	}
	
	/**
	 * find the zero char pos
	 * 
	 * @param arr the response data.
	 * @return -1 failed.
	 */
	private static int indexOfNull(byte[] arr) {
		if (arr == null)
			return -1;

		int index = -1;
		boolean flag = false;
		for (int i = 0; i < arr.length; i++) {
			if (arr[i] == 0) {
				index = i;
				flag = true;
				break;
			}
		}
		
		if (!flag) {
			index = -1;
		}else if(index == arr.length){
			index = -1;
		}
		return index;
	}
	
	/**
	 * encrypt the request data
	 * 
	 * @param input source data for encrypted
	 * @throws SynthesizerException 
	 * @return the encrypted data.
	 */
	private byte[] encryptPayload(byte[] input) throws SynthesizerException {
		try {
			byte[] raw = new byte[16];
			
			byte[] key = session.getEncryptKey();
			int keyLen = 0;
			if(key != null){
				keyLen = key.length;
			}
			
			for (int i = 0; i < 16; ++i) {
				if(i < keyLen){
					raw[i] = key[i];
				}else{
					raw[i] = '{';
				}
			}
			
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			return cipher.doFinal(input);
		} catch (Exception e) {
			e.printStackTrace();
			throw new SynthesizerException(e.getMessage());
		}
	}
		
	private static void gzipCopy(InputStream src, OutputStream dst) throws IOException {
		GZIPOutputStream outstr = new GZIPOutputStream(dst);
		byte[] buffer = new byte[1024];
		int len = 0;

		while ( (len = src.read(buffer, 0, buffer.length)) != -1) {
			outstr.write(buffer, 0, len);
		}

		outstr.flush();
		outstr.close();
	}

	/**
	 * build the request payload
	 * 
	 * @param head http post parameters
	 * @param body http post data
	 * @param bodylen http post data lenght
	 * @throws SynthesizerException 
	 * @return the payload data. mixed by head and body.
	 */
	private byte[] buildPayload(String head, byte[] body, int bodylen)throws SynthesizerException {
		ByteArrayOutputStream requestBuf = null;
		try {
			requestBuf = new ByteArrayOutputStream();

			// Loading request header
			String userHead = head;
			byte[] head_buf = userHead.getBytes();
			requestBuf.write(head_buf);

			// Splitter between request header and content
			byte[] splitter = new byte[1];
			requestBuf.write(splitter);

			// append the body
			if (null != body) {
				if (bodylen > 0 && body.length > 0 && body.length >= bodylen) {
					requestBuf.write(body, 0, bodylen);
				}
			}
					
			requestBuf.flush();

			byte[] data = requestBuf.toByteArray();
			// encrypt the data
			data = encryptPayload(data);
			requestBuf.reset();

			// add the comphead
			if (null != data) {
				byte[] compHead = new byte[1];
				compHead[0] = 1;	
				
				requestBuf.write(compHead);
				requestBuf.write(data);
			}

			requestBuf.flush();

			return requestBuf.toByteArray();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw new SynthesizerException(10118, e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new SynthesizerException(10117, e.getMessage(), e);
		} finally {
			if (null != requestBuf) {
				try {
					requestBuf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
