package cn.lanlarex.businessbase.utils;

/**
 * ScreenUtil under the name some callers use.
 */
public class ScreenUtils extends ScreenUtil {

    public static int getWidth() {
        return getScreenWidth();
    }
}
