package cn.lanlarex.www.utils;

import java.math.BigDecimal;

/**
 * Money amounts as text with two decimals, rounded half up; null gives "".
 */
public class NumberUtils {

    public static String getMoneyType(BigDecimal money) {
        return TextUtil.getBigDecimal(money);
    }
}
