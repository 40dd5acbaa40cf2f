/*
 * Holds two arrays of encoded fragments and exposes one string decoded from the second array
 * through StringCodec.
 */
package cn.lanlarex.www.ui.qrcode;

import cn.lanlarex.businessbase.codec.StringCodec;

public class JoinedStringConstants {

    public static final String[] firstParts = new String[]{
            "D22512BADA6DA387C006C505373102",
            "DA9BF6FE5458747BD7B7B",
            "570E3FF1643DA9BF6FE5458",
            "747BD7B7B570E3FF164303"
    };

    public static final String[] secondParts = new String[]{
            "D22512BADA6DA387C006C505373102",
            "EAB5B29AD8ADB104AA",
            "4F9ECB1F38B75A8DA27F87",
            "ADBA20CBB4A6A6D9536E809903"
    };
    /**
     * Decoded once when the class initialises; every getJoined call returns that cached value
     * without decoding again.
     */
    private static String joined = StringCodec.decode(secondParts);

    public static String getJoined() {
        return joined;
    }
}
