package cn.lanlarex.www.utils;

import java.math.BigDecimal;

/**
 * Money amounts as text with two decimals, rounded half up; null gives "".
 */
public class MoneyFormatter {

    public static String format(BigDecimal money) {
        return TextUtil.getBigDecimal(money);
    }
}
