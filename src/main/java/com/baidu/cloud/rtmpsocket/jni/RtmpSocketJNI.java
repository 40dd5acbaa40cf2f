/*
 * Java side of a native RTMP connection that checks state and arguments before delegating to
 * private native methods. Two volatile flags track state: setup sets ready and release clears it,
 * while connected is only read here. isReady and both send methods require both flags. The
 * constructor initializes native state and creates a three-thread pool, which release shuts down.
 */
package com.baidu.cloud.rtmpsocket.jni;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtmpSocketJNI {

    private long nativeHandle = 0;
    private long nativeSession = 0;
    private volatile boolean connected = false;
    private volatile boolean ready     = false;
    private SocketEventListener eventListener = null;
    private ExecutorService executor;

    public RtmpSocketJNI() {
        _native_init();
        executor = Executors.newFixedThreadPool(3);
    }

    /**
     * Sets the log level
     * @param level The log level.
     */
    public void setLogLevel(int level) {
        // Calls made before setup returns are dropped without effect.
        if (!ready) return;
        _setLogLevel(level);
    }

    public void setEventListener(SocketEventListener listener) {
        eventListener = listener;
    }

    public void setup(String url, boolean audio, boolean video) {
        _setup(url,audio, video);
        // ready is set only after _setup returns, so if it throws, ready stays false.
        ready = true;
    }

    public void sendCommand(String command, String[]params, int nParam) {
        // The state check comes before the argument checks, so an unready socket reports a state
        // error even for bad arguments.
        if (!ready || !connected) {
            throw new IllegalStateException("RtmpSocket not inited!");
        }

        if (TextUtils.isEmpty(command)) {
            throw new IllegalArgumentException("Command name is empty!");
        }

        // A null params array skips the count check and is passed to native code as is.
        if (params != null) {
            if (params.length != nParam) {
                throw new IllegalArgumentException("Command params count not match!");
            }
        }
        _sendRtmpCommand(command, params, nParam);
    }

    public void sendPacket(byte[] buffer, int length, long timestamp, int packetType) {
        if (!ready || !connected) {
            throw new IllegalStateException("RtmpSocket not inited!");
        }

        // length must equal the array length exactly, e.g. an 8-byte buffer needs length 8.
        if (buffer == null || buffer.length!=length) {
            throw new IllegalArgumentException("Buffer is null or length not eight!");
        }

        _sendRtmpPacket(buffer, length, timestamp, packetType);
    }

    public boolean isReady() {
        return ready && connected;
    }

    public void release() {
        executor.shutdownNow();
        // Guarding on ready means a second release still shuts the pool down but skips _release.
        if(ready) {
            ready = false;
            _release();
        }
    }

    private native void _native_init();
    private native void _setup(String url, boolean audio, boolean video);
    private native void _setLogLevel(int level);
    private native void _sendRtmpCommand(String command, String[]params, int nParam);
    private native void _sendRtmpPacket(byte[] buffer, int length, long timestamp, int packetType);
    private native void _release();
    private native double _getSendFPS();
    private native void _sendMetadata(int video_width, int video_height, double video_framerate, double video_bitrate, double audio_bitrate, int audio_samplerate);
    private native double _getCurrentBandwidthKBps();
}
