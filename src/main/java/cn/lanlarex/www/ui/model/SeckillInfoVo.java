/*
 * Holds the flash-sale response of a SKU. Both classes are Serializable because Java serialization
 * of the outer object also writes the nested sale, and it would throw NotSerializableException if
 * the nested sale were not serializable.
 */
package cn.lanlarex.www.ui.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Flash-sale data of a SKU: the server's current time and the sale itself.
 */
public class SeckillInfoVo implements Serializable {
    private String currentTime;
    private SeckillGoodsBean seckillGoods;

    public String getCurrentTime() {
        return currentTime;
    }

    public SeckillGoodsBean getSeckillGoods() {
        return seckillGoods;
    }

    public static class SeckillGoodsBean implements Serializable {
        private boolean isOngoing;
        private String startTime;
        private String endTime;
        /**
         * The prices are BigDecimal, so amounts keep their exact decimal digits with no binary
         * floating-point rounding.
         */
        private BigDecimal price;
        private BigDecimal marketPrice;

        public boolean isIsOngoing() {
            return isOngoing;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public BigDecimal getMarketPrice() {
            return marketPrice;
        }
    }
}
