/*
 * Static helpers that round doubles to fixed decimals or whole numbers and format a distance in
 * metres as "m" or one-decimal "km" text.
 */
package com.galnenia.urworkzkingutils.utils;

import java.math.BigDecimal;

/**
 * 数值对接工具类
 */


public class NumHandleZutil {

    // 四舍五入保留1位小数
    public static double numRoundForOne(double num) {
        // new BigDecimal(double) keeps the exact binary value, so 2.25 becomes 2.3, but 0.15 is
        // stored a little below 0.15 and becomes 0.1.
        BigDecimal b = new BigDecimal(num);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue(); // 保留1位小数，四舍五入
    }

    // 四舍五入保留2位小数
    public static double numRoundForTwo(double num) {
        BigDecimal b = new BigDecimal(num);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); // 保留2位小数，四舍五入
    }

    /**
     * 获取高于参数  “只入不舍”
     */
    public static int numCeil(double currentHeight) {
        // Casting to int clamps values outside the int range to Integer.MAX_VALUE or MIN_VALUE.
        return (int) Math.ceil(currentHeight);
    }

    public static int numFloor(double currentHeight) {
        return (int) Math.floor(currentHeight);
    }

    public static long numRound(double currentHeight) {
        return Math.round(currentHeight);
    }

    public static String formatDistance(double distance) {
        // Rounds to whole metres first, so 999.6 becomes 1000 and gives "1.0km".
        return formatDistance((int) Math.round(distance));
    }

    public static String formatDistance(int distance) {
        // Zero or negative distances give an empty string; 999 gives "999m", 1250 gives "1.3km".
        if (distance <= 0)
            return "";
        if (distance < 1000) {
            return distance + "m";
        } else {
            BigDecimal b = new BigDecimal(distance / 1000d);
            return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "km";
        }
    }
}
