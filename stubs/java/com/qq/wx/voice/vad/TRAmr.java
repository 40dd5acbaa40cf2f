// Stand-in for the speech SDK's native AMR encoder (com.qq.wx.voice.vad, not served by any
// registry); not the real SDK, only what this project uses. There is no native codec: encoding hands
// the PCM bytes on unchanged.
package com.qq.wx.voice.vad;

/** AMR encoder (stand-in: passes PCM through). */
public class TRAmr {

    /** 0 on success. */
    public int init() {
        return 0;
    }

    /** Returns a copy of length bytes of data from offset. */
    public byte[] encode(byte[] data, int offset, int length) throws TRAmrException {
        byte[] out = new byte[length];
        System.arraycopy(data, offset, out, 0, length);
        return out;
    }

    /** Starts a new stream; the stand-in keeps no stream state. */
    public void reset() {
    }

    public void release() {
    }
}
