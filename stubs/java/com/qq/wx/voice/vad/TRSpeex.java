// Stand-in for the speech SDK's native Speex encoder (com.qq.wx.voice.vad, not served by any
// registry); not the real SDK, only what this project uses. There is no native codec: encoding hands
// the PCM bytes on unchanged.
package com.qq.wx.voice.vad;

/** Speex encoder (stand-in: passes PCM through). */
public class TRSpeex {

    /** 0 on success. */
    public int speexInit() {
        return 0;
    }

    /** Returns a copy of length bytes of data from offset. */
    public byte[] speexEncode(byte[] data, int offset, int length) throws TRSpeexException {
        byte[] out = new byte[length];
        System.arraycopy(data, offset, out, 0, length);
        return out;
    }

    public void speexRelease() {
    }
}
