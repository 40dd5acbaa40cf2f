// Stand-in for the speech SDK's key helper (com.qq.wx.voice.util, not served by any registry); not
// the real SDK, only what this project uses. It decodes nothing: the given key text is handed on
// undecoded, its bytes copied as they are.
package com.qq.wx.voice.util;

/** Puts the app key into the byte array the requests are sealed with. */
public final class Key {

    private Key() {
    }

    /** Copies the key text's bytes, undecoded, into out (as many as fit). */
    public static void convertKey(String key, byte[] out) {
        if (key == null || out == null) {
            return;
        }
        byte[] bytes = key.getBytes();
        System.arraycopy(bytes, 0, out, 0, Math.min(bytes.length, out.length));
    }
}
