package cn.lanlarex.www.utils;

import java.math.BigDecimal;

/**
 * Prices as text with two decimals, rounded half up; null gives "".
 */
public class PriceFormatter {

    public static String format(BigDecimal price) {
        return TextUtil.getBigDecimal(price);
    }
}
