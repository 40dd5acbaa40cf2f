/*
 * Runs the HTTP side of a voice recognition session. It builds encrypted request bodies from audio
 * chunks, sends handshake (cmd 1 or 2) and audio (cmd 6) requests through the context's HTTP
 * client, and reads each reply. After bind supplies the upload task and shared context, packAudio
 * builds a body and remembers the chunk, and sendRequest posts it. The client then calls
 * onHttpResponse, which passes through handleErrorCode and parseResponse. Those methods either
 * update the shared session phase and state under locks and wake a task, or report an error and
 * end the session through finishSession.
 */
package com.qq.wx.voice.recognizer;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.qq.wx.net.HttpClientListener;
import com.qq.wx.net.UrlInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-session state between requests: the server clock offset, the last URL and chunk sent,
 * and whether requests go to a host learned from a reply's dns field. bind must run first, because
 * every path dereferences session and context.
 */
@NBSInstrumented
final class RecognizeHttpHandler implements HttpClientListener {
    /**
     * server time stamp
     */
    private long serverTimestamp = 0;
    /**
     * time offset: local time - server time
     */
    private long timeOffset = 0;
    /**
     * request url
     */
    private String requestUrl = null;
    /**
     * audio data packet, to sync lost packet
     */
    private AudioChunk pendingChunk;
    private AudioUploadTask session = null;
    private RecognizerContext context = null;
    /**
     * Sequence number of the most recent packAudio call. The server's ack_offset is compared with
     * it to decide whether to resend, fail or go on.
     */
    private int lastSeq = 0;
    /**
     * domain dns ip
     */
    private String dnsHost = null;
    private int dnsPort = 0;
    /**
     * True while the HTTP client points at the dns host. A transport failure in that state
     * triggers a fallback to the UrlInfo defaults and a resend.
     */
    private boolean dnsResolved = false;
    /**
     * Allows one automatic handshake restart when the reply has ret 20103 or 40001. It is cleared
     * by a later successful reply or by resetRetry.
     */
    private int retryCount = 0;

    /**
     * Holds a private copy of an audio packet so it can be rebuilt and resent later, even if the
     * caller reuses its buffer. data stays null for a null or empty source, and length is kept as
     * given.
     */
    private final class AudioChunk {
        public byte[] data;
        public int length;
        public int seq;
        public int end;

        public AudioChunk(byte[] src, int len, int seq, int end) {
            this.length = len;
            this.end = end;
            this.seq = seq;
            data = null;
            if (src != null && src.length > 0) {
                data = new byte[src.length];
                System.arraycopy(src, 0, data, 0, src.length);
            }
        }
    }

    /**
     * Returns 0 for error 0 so the caller goes on to parse. It returns 1 when the reply was
     * handled by a cancel status or a resend, and -1 when the session was ended. Error -104 only
     * notifies status 32 and leaves the session open. Example: with dnsResolved set and error 50,
     * the client is reset to the defaults and the pending chunk is repacked and sent as cmd 6.
     */
    private int handleErrorCode(int error) {
        if (0 != error) {
            boolean needRetry = false;
            if (-104 == error) {
                context.notifyStatus(32);
                return 1;
            }
            // the resolved host failed: switch back to the default server and resend
            if (dnsResolved
                    && (-103 == error || (error < 100 && error > 0))) {
                needRetry = true;
                // Cleared before the resend so that a failure on the default server falls to the
                // error mapping below instead of falling back again.
                dnsResolved = false;
                context.getHttpClient()
                        .setServerEx(UrlInfo.Domain.getBytes(),
                                UrlInfo.Host.getBytes(), UrlInfo.Port);
            }
            if (needRetry == true) {
                if (requestUrl == null) {
                    context.listener
                            .sendError(10123);
                } else if (pendingChunk != null) {
                    byte[] content = null;
                    try {
                        content = packAudio(pendingChunk.data,
                                pendingChunk.length, pendingChunk.seq,
                                pendingChunk.end);
                    } catch (VoiceRecognizerException e) {
                        e.printStackTrace();
                    }
                    sendRequest(content, 6);
                    pendingChunk = null;
                    return 1;
                } else {
                    context.listener
                            .sendError(10124);
                }
                // Reached when there is no URL or no pending chunk to resend. The session then
                // ends without being marked as failed.
                finishSession(false);
                return -1;
            } else {
                // Without a fallback, errors are mapped: -103 becomes -202, 10120 becomes -201,
                // and any other code passes through unchanged. The session then ends marked as
                // failed.
                if (-103 == error) {
                    context.listener
                            .sendError(-202);
                } else if (10120 == error) {
                    context.listener
                            .sendError(-201);
                } else {
                    context.listener.sendError(error);
                }
            }
            finishSession(true);
            return -1;
        }
        return 0;
    }

    /**
     * Decodes the UTF-8 JSON body and acts on it by command: 1 is the handshake reply and 6 is an
     * audio reply. Any other cmd only applies the dns and cr fields. Returns 0 to continue, 1
     * after a handshake restart, and -1 once the session has ended.
     */
    private int parseResponse(int cmd, byte[] rspBytes) throws JSONException {
        if (rspBytes == null) {
            context.listener.sendError(10125);
            finishSession(true);
            return -1;
        }
        JSONObject json;
        try {
            json = NBSJSONObjectInstrumentation.init(new String(rspBytes, "UTF-8"));
            // get dns host ip
            if (!UrlInfo.IsPureRes) {
                if (json.has("dns")) {
                    JSONArray dnsArray = json.getJSONArray("dns");
                    if (dnsArray.length() > 0) {
						String[] dnsStr = dnsArray.getString(0).split(":");
						if (dnsStr.length == 2) {
							dnsHost = dnsStr[0];
							dnsPort = Integer.parseInt(dnsStr[1]);
							context.getHttpClient().setServerEx(dnsHost.getBytes(), UrlInfo.Host.getBytes(), dnsPort);
							dnsResolved = true;
							// If the upload is marked enabled, it is switched off and the open
							// connection is dropped after the server switch.
							if (session.enabled) {
								session.enabled = false;
								context.getHttpClient().disconnect();
							}
						}
					}
                }
            }

            // A cr value of 1 enables the extra parameters that packAudio appends to the final
            // chunk. Any other value disables them, and a missing field leaves the setting
            // unchanged.
            if (json.has("cr")){
                if (json.getInt("cr") == 1) {
                    context.crEnabled = true;
                } else {
                    context.crEnabled = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            context.listener.sendError(10101);
            finishSession(false);
            return -1;
        }

        // A nonzero ret of 20103 or 40001 restarts the handshake once through the upload task. A
        // second such reply, or any other nonzero ret, is passed to the listener and ends the
        // session.
        if (1 == cmd) {
            int ret = 0;
            if (json.has("ret")) {
                ret = json.getInt("ret");
            }
            if (ret != 0) {
                if ((20103 == ret || 40001 == ret)
                		&& 0 == retryCount){
                    retryCount = 1;
					try {
						session.startSession();
					} catch (VoiceRecognizerException e) {
						e.printStackTrace();
						context.listener.sendError(e.getErrorCode());
                        finishSession(false);
						return -1;
					}
                    return 1;
                }
                context.listener.sendError(ret);
                finishSession(false);
                return -1;
            }

            // timestamp is read as a string of seconds. The offset is local minus server seconds:
            // local 1000 and server 990 give 10, which packAudio subtracts so that sent timestamps
            // follow the server clock. A handshake reply without timestamp is an error.
            if (json.has("timestamp")) {
                serverTimestamp = Long.parseLong((String) json
                        .get("timestamp"));
                long now = System.currentTimeMillis() / 1000;
                timeOffset = now - serverTimestamp;
                context.setTimeOffset(timeOffset);
            }else{
            	context.listener
                .sendError(10121);
                finishSession(false);
                return -1;
            }
            // Phase 1 and state -1 are set under the context lock before the upload task is woken,
            // so it resumes in the upload phase.
            synchronized (context.lock) {
                session.phase = 1;
                session.state = -1;
            }
            session.wakeUp();
        } else if (6 == cmd) {
            int ret = 0;
            if (json.has("ret")) {
                ret = (Integer) json.get("ret");
            }
            // Code 20103 drops the upload phase to -1 and wakes the handshake task, leaving the
            // session open.
            if (20103 == ret) {
                synchronized (session.lock) {
                    session.phase = -1;
                    context.handshakeTask.wakeUp();
                }
            } else if (0 == ret) {
                // A res field carries the final result. After it the session closes as succeeded,
                // and the method returns before retryCount is cleared.
                if (json.has("res")) {
                    VoiceRecognizerResult res = null;
                    if (!UrlInfo.IsPureRes) {
                        // lastError 0 is set by packAudio when extra parameters went with the last
                        // chunk. The first result marks them consumed and sets lastError to -1, so
                        // this happens only once per send.
                        if (session.lastError == 0){
                            context.extraParams.onConsumed();
                            session.lastError = -1;
                        }
                        res = parseResult(json);
                    } else {
                        res = new VoiceRecognizerResult();
                        res.type = 1;
                        res.httpRes = rspBytes;
                    }
                    context.listener.notifyResult(res);
                    context.setSucceeded(true);
                    session.disconnect();
                    context.onSessionFinished();
                    return 0;
                } else if (json.has("ack_offset")) {
                    int ack = json.getInt("ack_offset");
                    if (ack == lastSeq) {
                        if (requestUrl == null) {
                            context.listener
                                    .sendError(10123);
                            finishSession(false);
                            return -1;
                        } else {
                            if (pendingChunk != null) {
                                byte[] content = null;
                                try {
                                    content = packAudio(pendingChunk.data,
                                            pendingChunk.length,
                                            pendingChunk.seq, pendingChunk.end);
                                } catch (VoiceRecognizerException e) {
                                    e.printStackTrace();
                                    context.listener
                                            .sendError(10127);
                                    finishSession(false);
                                    return -1;
                                }

                                if (content != null) {
                                    sendRequest(content, 6);
                                    pendingChunk = null;
                                } else {
                                    context.listener
                                            .sendError(10122);
                                    finishSession(false);
                                    return -1;
                                }

                            } else {
                                context.listener
                                        .sendError(10124);
                                finishSession(false);
                                return -1;
                            }
                        }
                    } else if (ack < lastSeq) {
                        context.listener
                                .sendError(-202);
                        finishSession(false);
                        return -1;
                    } else {
                        synchronized (session.lock) {
                            session.state = -1;
                        }
                    }
                }
                // Reached for ret 0 without res when no error occurred, including after a resend,
                // so the upload task is woken in each of those cases.
                session.wakeUp();
            } else if (20102 == ret || 20205 == ret || 20605 == ret || 20206 == ret) {
                context.listener.sendError(-204);
                finishSession(false);
                return -1;
            } else if (40002 == ret) {
                context.listener.sendError(-203);
                finishSession(false);
                return -1;
            } else if (30302 == ret) {
                context.listener.sendError(-302);
                finishSession(false);
                return -1;
            } else {
                // Any other ret stops the upload loop and aborts the context under the session
                // lock, then reports the raw code.
                synchronized (session.lock) {
                    session.running = false;
                    context.abort();
                    context.listener.sendError(ret);
                }
                finishSession(false);
                return -1;
            }
        }

        // Reached only after a reply that did not return earlier, and restores the one-time
        // handshake restart allowance.
        retryCount = 0;
        return 0;
    }

    /**
     * A phase still at 0 becomes -1, and the failure flag is set only when withError is true. The
     * connection then closes and the context is told the session is over. Returns 0.
     */
    private int finishSession(boolean withError) {
        if (session.phase == 0)
            session.phase = -1;
        if (withError)
            context.setSucceeded(false);
        session.disconnect();
        context.onSessionFinished();
        return 0;
    }

    /**
     * Builds one word per entry of res.sentences, each with its text and any semantic object. If
     * voice_id is present, non-empty and different from the session id, no words are added. words
     * stays null when there are no sentences.
     */
    private VoiceRecognizerResult parseResult(JSONObject json) throws JSONException {
        VoiceRecognizerResult result = new VoiceRecognizerResult();
        String voiceId = null;
        if (json.has("voice_id")) {
            voiceId = json.getString("voice_id");
        }
        if (session.sessionId.equals(voiceId) || TextUtils.isEmpty(voiceId)) {
            JSONArray array = json.getJSONObject("res").getJSONArray(
                    "sentences");
            int len = array.length();
            if (len > 0) {
                result.words = new ArrayList<VoiceRecognizerResult.Word>();
            }
            for (int i = 0; i < len; i++) {
                JSONObject obj = array.getJSONObject(i);
                VoiceRecognizerResult.Word word = null;
                if (obj != null) {
                    word = new VoiceRecognizerResult.Word();
                    word.text = obj.getString("text");
                    if (obj.has("semantic")) {
                        word.semantic = obj.getJSONObject("semantic");
                    }
                    result.words.add(word);
                }
            }
        }
        return result;
    }

    /**
     * The plain body is the meta string bytes in the default charset, a zero byte, then len audio
     * bytes, which are included only when len is positive and within the array. The whole plain
     * body is encrypted and prefixed with byte 0x01. A 10-byte meta with 32 audio bytes gives 43
     * plain bytes, 48 encrypted bytes and 49 bytes returned.
     */
    private byte[] buildPayload(String meta, byte[] audio, int len)
            throws VoiceRecognizerException {
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            out.write(meta.getBytes());
            out.write(0x00);
            if (audio != null && len > 0 && audio.length > 0
                    && audio.length >= len) {
                out.write(audio, 0, len);
            }
            out.flush();
            byte[] tmp = encrypt(out.toByteArray());
            // The same stream is reset and reused to hold the flag byte followed by the
            // ciphertext.
            out.reset();
            if (tmp != null) {
                out.write(0x01);
                out.write(tmp);
            }
            out.flush();
            tmp = out.toByteArray();
            return tmp;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new VoiceRecognizerException(
                    10118,
                    e.getMessage(), e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new VoiceRecognizerException(
                    10117, e.getMessage(),
                    e);
        } catch (VoiceRecognizerException e) {
            throw e;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The 16-byte AES key takes the first 16 bytes of context.key and fills any shortfall with the
     * '{' character. A 10-byte key therefore gets 6 filler bytes, and a longer key is cut. PKCS5
     * padding rounds the output up to the next multiple of 16. Any failure becomes error 10119.
     */
    private byte[] encrypt(byte[] src) throws VoiceRecognizerException {
        try {
            byte[] skey = new byte[128 / 8];
            int keylen = 0;
            if (context.key != null) {
                keylen = context.key.length;
            }
            for (int i = 0; i < skey.length; ++i) {
                if (i < keylen) {
                    skey[i] = context.key[i];
                } else {
                    skey[i] = '{';
                }
            }
            SecretKeySpec skeySpec = new SecretKeySpec(skey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] dst = cipher.doFinal(src);
            return dst;
        } catch (Exception e) {
            e.printStackTrace();
            throw new VoiceRecognizerException(10119, e.getMessage());
        }
    }

    /* public interface */

    public final int bind(AudioUploadTask session, RecognizerContext context) {
        // Must run before any other call, because every path uses the stored task and context.
        // Returns 0.
        this.session = session;
        this.context = context;

    	return 0;
    }

    /**
     * Sets requestUrl from cmd and posts data through the context's HTTP client. cmd 1 and 2 carry
     * only cmd and appid, while cmd 6 adds version, session id, client details and network type.
     * Any other cmd reuses the previous requestUrl. Returns -1 only when the URL cannot be encoded
     * as UTF-8, after ending the session.
     */
    public final int sendRequest(byte[] data, int cmd) {
        String param = null;
        if (cmd == 1) {
        	param = "?cmd=1" + "&appid=" + context.appId;
        	requestUrl = UrlInfo.Uri + param;
        } else if (cmd == 2) {
        	param = "?cmd=2" + "&appid=" + context.appId;
        	requestUrl = UrlInfo.Uri + param;
        } else if (cmd == 6) {
            StringBuilder sb = new StringBuilder();
            sb.append("version=2.0");
            sb.append("&cmd=6");
            sb.append("&appid=");
            sb.append(context.appId);
            sb.append("&voice_id=");
            sb.append(session.sessionId);
            sb.append("&os=");
            sb.append(context.clientInfo.getOs());
            sb.append("&sdk_src=0");
            sb.append("&osver=");
            sb.append(context.clientInfo.getOsver());
            sb.append("&net=");
            sb.append(context.clientInfo.getNetTypeNum());
            sb.append("&sdk_ver=3.0.2");
            // Appended directly after sdk_ver, with no separator added here.
            if (CachedValueHolder.cachedValue != null) {
                sb.append(CachedValueHolder.cachedValue);
            }
            param = sb.toString();
	    	requestUrl = UrlInfo.Uri + "?" + param;
        }

        if (requestUrl != null) {
          	try {
    			context.getHttpClient().request(requestUrl.getBytes("UTF-8"),
    					data, 1, cmd);
    		} catch (UnsupportedEncodingException e) {
    			e.printStackTrace();
    			context.listener.sendError(10126);
    			finishSession(true);
    			return -1;
    		}
        }

        return 0;
    }

    /**
     * Restores the single handshake restart allowance.
     */
    public final void resetRetry() {
    	retryCount = 0;
    }

    /**
     * Called for each completed request. Context state 1 drops the reply, and state 2 notifies
     * status 32 and finishes the session without reading it. Otherwise transport errors go to
     * handleErrorCode, a non-200 status goes to the listener as the error code, and a 200 body
     * goes to parseResponse with jobid as the command.
     */
    @Override
    public final void onHttpResponse(int jobid, int error, int ver, byte[] rspBytes) {
        if (context.state == 1) {
        	return;
        } else if (context.state == 2){
            context.notifyStatus(32);
            context.onSessionFinished();
            context.state = 2;
        	return;
        }
        if (handleErrorCode(error) != 0)
            return;
        if (200 != ver) {
            context.listener.sendError(ver);
            finishSession(true);
            return;
        }
        try {
            if (0 != parseResponse(jobid, rspBytes))
                return;
        } catch (JSONException e) {
            e.printStackTrace();
            context.listener.sendError(10101);
            finishSession(false);
            return;
        }
    }

    /**
     * @param buf
     *            audio data
     * @param len
     *            audio data len
     * @param seq
     *            sequence
     * @param end
     *            1 means this is the last seq, otherwise 0.
     * @return byte array to send to server
     * @throws VoiceRecognizerException
     */
    public final byte[] packAudio(byte[] buf, int len, int seq, int end)
            throws VoiceRecognizerException {
        byte[] reqBytes = null;
        // Remembered before the body is built, so an ack equal to seq or a failed fallback send
        // can rebuild this chunk. lastSeq is what the next ack_offset is compared against.
        pendingChunk = new AudioChunk(buf, len, seq, end);
        lastSeq = seq;
        long now = System.currentTimeMillis() / 1000;
        StringBuilder sb = new StringBuilder();

        // Sent in server seconds: with timeOffset 10 and local time 1000, the value 990 is sent.
        long timestamp = now - timeOffset;
        sb.append("&appid=");
        sb.append(context.appId);
        sb.append("&timestamp=");
        sb.append(timestamp);
        sb.append("&seq=");
        sb.append(seq);
        sb.append("&len=");
        sb.append(len);
        sb.append("&samples_per_sec=");
        sb.append(context.samplesPerSec);
        sb.append("&bits_per_sample=16");
        sb.append("&result_type=");
        sb.append(context.resultType);
        sb.append("&max_result_count=");
        sb.append(context.maxResultCount);
        sb.append("&end=");
        sb.append(String.valueOf(end));
        sb.append("&device_info=");
        sb.append(context.clientInfo.getDeviceInfo());
        sb.append("&guid=");
        sb.append(context.clientInfo.getGuid());
        sb.append("&android_signature=");
        sb.append(context.clientInfo.getAndroid_signature());
        sb.append("&android_package_name=");
        sb.append(context.clientInfo.getAndroid_package_name());
        sb.append("&vr_domain=");
        sb.append(context.vrDomain);
        String grammarId = context.getGrammarId();
        if (grammarId != null) {
            sb.append("&grammar_id=");
            sb.append(grammarId);
        }
        String semantic = context.semanticCategory;
        if (semantic != null) {
            sb.append("&semantic_category=");
            sb.append(semantic);

        }

        // Extra parameters go only with the final chunk, and only when the server enabled cr.
        // Setting lastError to 0 tells parseResponse to mark them consumed when the result
        // arrives.
        if (context.extraParams.isAvailable() && end == 1 && context.crEnabled){
            sb.append(context.extraParams.getParams());
            session.lastError = 0;
        }
        if(context.clientInfo.getNetType() == "2g")
            sb.append("&voice_file_type=5&voice_encode_type=5");
        else
            sb.append("&voice_file_type=4&voice_encode_type=4");
        try {
            // The payload holds the whole buf, since its length comes from the array. len only
            // appears in the meta string.
            int contentLen = 0;
            if (buf != null) {
                contentLen = buf.length;
            }
            reqBytes = buildPayload(sb.toString(), buf, contentLen);
        } catch (VoiceRecognizerException e) {
            // Rewrapped with the same code and message. Any other exception becomes 10115.
            throw new VoiceRecognizerException(e.getErrorCode(), e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new VoiceRecognizerException(
                    10115,
                    e.getMessage());
        }
        return reqBytes;

    }

    /**
     * Overrides the offset that packAudio subtracts from local seconds. A later handshake reply
     * with a timestamp replaces it.
     */
    public final void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }
}
