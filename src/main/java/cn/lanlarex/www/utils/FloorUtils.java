package cn.lanlarex.www.utils;

/**
 * Floor and phone number display, as TextUtil does it.
 */
public class FloorUtils {

    /**
     * Negative floors are basements, e.g. -2 gives "B2".
     */
    public static String formatFloor(int floor) {
        return TextUtil.getFloor(floor);
    }

    /**
     * Keeps the first and last character, e.g. "13812345678" gives "1*********8".
     */
    public static String maskMobile(String mobile) {
        return TextUtil.getPswMobile(mobile);
    }
}
