/*
 * Wraps a native audio processor addressed by a long handle. The constructor creates the native
 * instance and configures it with sample rate, channel count, seek window, tempo, pitch and rate.
 * Callers then push bytes with putSamples, pull processed bytes with receiveSamples and call flush
 * at the end. release clears, deletes the instance and zeroes the handle. The Java fields record
 * the configuration, and after construction only rate is changed.
 */
package com.baidu.cloud.soundtouch;

public final class SoundTouch {
    static
    {
        System.loadLibrary("stlport_shared");
        System.loadLibrary("bdsoundutils");
    }

    /**
     * Every native call receives this handle, and it is zero after release.
     */
    long nativeHandle = 0;
    private int sampleRate = 0;
    private int channels = 0;
    private int seekWindowMs = 0;
    private float tempo = 0;
    private float pitch = 0;
    private float rate = 0;
    public SoundTouch(int sampleRate, int channels,
                      int seekWindowMs, float tempo,
                      float pitch, float rate) {
        // newInstance is static, so it can run before any handle exists.
        nativeHandle = newInstance();
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.seekWindowMs = seekWindowMs;
        this.tempo = tempo;
        this.pitch = pitch;
        this.rate = rate;
        setup(nativeHandle, sampleRate, channels, seekWindowMs, tempo, pitch, rate);
    }

    public final void release() {
        clearBytes(nativeHandle);
        deleteInstance(nativeHandle);
        // Zeroing the handle after deletion keeps the freed value from being passed on again.
        nativeHandle = 0;
    }

    public final void setPlaybackRate(float rate) {
        this.rate = rate;
        // The field and the native rate are updated together so they stay in step.
        setRate(nativeHandle, rate);
    }

    public final void putSamples(byte []buffer) {
        // The whole array is passed, so a null buffer throws NullPointerException before any
        // native call.
        putBytes(nativeHandle, buffer, buffer.length);
    }

    public final int receiveSamples(byte []buffer) {
        // The buffer's full length is passed as its capacity, and the native int result is
        // returned as is.
        return getBytesWithTwoChannels(nativeHandle, buffer, buffer.length);
    }

    public final void flush() {
        // flush always passes a fixed output buffer size of 2048.
        finish(nativeHandle, 2048);
    }

    private static final native long newInstance();
    private final native void setup(long handle, int sampleRate, int channels,
                                   int sequenceMs, float tempo, float pitch,
                                   float rate);
    private final native void deleteInstance(long handle);
    private final native void setTempo(long handle, float tempo);
    private final native void setRate(long handle, float rate);
    private final native void setPitchSemi(long handle, float rate);
    private final native void setSpeech(long handle, boolean enabled);
    private final native void setTempoChange(long handle, float newTempo);
    private final native void putBytes(long handle, byte[] bytes, int length);
    private final native int getBytes(long handle, byte[] bytes, int length);
    private final native int getBytesWithTwoChannels(long handle, byte[] bytes, int length);
    private final native void clearBytes(long handle);
    private final native long getOutputBufferSize(long handle);
    private final native void finish(long handle, int outputBufferSize);
}
