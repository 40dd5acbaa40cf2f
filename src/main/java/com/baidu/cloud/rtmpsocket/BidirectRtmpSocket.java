/*
 * Wraps a native RTMP socket and keeps it alive with a background ping loop. connect sets up the
 * native socket, stores the URL and starts a thread running HeartBeatThread, which reads this
 * object's running flag and nativeSocket field and calls sendPing. disconnect clears the flag,
 * interrupts that thread and waits for it, then clears the URL and releases the native side. Pings
 * are built by CommandBuilder into a flat key/value array for the native sendCommand. disconnect
 * needs a preceding connect, since it requires a stored URL and a live thread reference.
 */
package com.baidu.cloud.rtmpsocket;

import android.text.TextUtils;

import com.baidu.cloud.rtmpsocket.jni.RtmpSocketJNI;
import com.baidu.cloud.rtmpsocket.jni.SocketEventListener;

public class BidirectRtmpSocket implements SocketEventListener {
    static
    {
        // Both libraries load once, in this order, when the class is first initialized; a load
        // failure surfaces as an error from class initialization.
        System.loadLibrary("stlport_shared");
        System.loadLibrary("rtmp_jni");
    }
    // JNI对象
    RtmpSocketJNI nativeSocket = null;

    private String streamUrl = "";

    private Thread thread = null;

    private Runnable heartBeatTask = null;

    private StatusListener statusListener = null;

    volatile boolean running = false;


    public BidirectRtmpSocket() {
        // The task keeps a reference back to this object so it can read running and nativeSocket.
        heartBeatTask = new HeartBeatThread(this);
        nativeSocket = new RtmpSocketJNI();
        nativeSocket.setLogLevel(5);
        nativeSocket.setEventListener(this);
    }

    /**
     * nParam is passed through unchanged, and RtmpSocketJNI.sendCommand rejects it unless it
     * equals params.length.
     */
    private void sendCommand(String type, String[]params, int nParam) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        nativeSocket.sendCommand(type, params, nParam);
    }
    /**
     * Throws unless connect() has stored a URL since the last disconnect.
     */
    public synchronized void disconnect() {
        if (nativeSocket == null) {
            throw new IllegalStateException("Socket is null.");
        }

        if (TextUtils.isEmpty(streamUrl)) {
            throw new IllegalStateException("mStreamURL is empty.");
        }

        // Clearing the flag first lets the loop stop after its current sleep even if the interrupt
        // lands while a ping is being sent.
        running = false;

        try {
            // The interrupt wakes the thread from Thread.sleep so it returns at once; join waits
            // at most 2000 ms, and an interrupt of the caller is swallowed so cleanup still runs.
            thread.interrupt();
            thread.join(2*1000);
        } catch(InterruptedException e) {

        }
        thread = null;
        streamUrl = "";
        // release clears the wrapper's ready flag, so isConnected reports false afterwards.
        nativeSocket.release();
    }

    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }
    public synchronized void connect(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url is empty.");
        }

        if (nativeSocket.isReady()) {
            throw new IllegalStateException("Socket is already connected.");
        }

        nativeSocket.setup(url, true, true);
        streamUrl = url;
        // 启动心跳线程
        running = true;
        // A Thread can be started only once, so each connect creates a new one around the same
        // Runnable.
        thread = new Thread(heartBeatTask);
        thread.start();
    }

    public void sendPing(String toUrl, String toId, String fromId, String ext) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        CommandBuilder builder = new CommandBuilder(CommandBuilder.CommandType.PING);

        if (!TextUtils.isEmpty(toUrl)) {
            builder.toStreamId(toUrl.substring(7));
        }
        builder.fromStreamId(streamUrl.substring(7))
                .toId(toId).fromId(fromId).extJson(ext);
        String []param = builder.toParamArray();
        // Passing the array's own length keeps the native count check satisfied.
        sendCommand(builder.getType(), param, param.length);
    }

    /**
     * size must equal ext.length, which RtmpSocketJNI.sendPacket checks.
     */
    public void sendPacket(byte []ext, int size, long timestamp, int packetType) {
        if (!isConnected()) {
            throw new IllegalStateException("RtmpSocket not inited.");
        }
        nativeSocket.sendPacket(ext, size, timestamp, packetType);
    }

    public boolean isConnected() {
        if (nativeSocket == null || !nativeSocket.isReady()) {
            return false;
        }

        return true;
    }
}
