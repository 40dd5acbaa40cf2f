/*
 * Shortens a count for display: the plain number below 1000, thousands with "k", ten-thousands
 * with "w", one decimal kept.
 */
package com.brarevio.video.util;

import java.math.BigDecimal;

public class CountFormatter {
    public static String formatCount(long count) {
        if (count < 1000) {
            return count + "";
        } else if (count >= 1000 && count < 10000) {
            // Rounding mode 1 is ROUND_DOWN, so 1999 gives 1.9k rather than 2.0k, and 12345 gives
            // 1.2w.
            return new BigDecimal(count).divide(new BigDecimal(1000), 1, 1).doubleValue() + "k";
        } else if (count >= 10000) {
            return new BigDecimal(count).divide(new BigDecimal(10000), 1, 1).doubleValue() + "w";
        }
        return String.valueOf(count);
    }
}
