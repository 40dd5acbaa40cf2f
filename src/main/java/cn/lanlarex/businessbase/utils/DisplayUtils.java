package cn.lanlarex.businessbase.utils;

/**
 * ScreenUtil under the name some dialogs use.
 */
public class DisplayUtils extends ScreenUtil {
}
