package cn.lanlarex.businessbase.codec;

/**
 * Stand-in for the app's string decoder of hidden texts. It decodes nothing: the parts are handed
 * on undecoded, joined in the given order.
 */
public class StringCodec {

    public static String decode(String[] parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (part != null) {
                    builder.append(part);
                }
            }
        }
        return builder.toString();
    }
}
