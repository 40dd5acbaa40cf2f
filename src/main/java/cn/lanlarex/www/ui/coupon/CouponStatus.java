/*
 * Lists the coupon states, and getState maps each one to a fixed integer code: unused 0, employ 1,
 * logout 2, overdue 3.
 */
package cn.lanlarex.www.ui.coupon;

/**
 * 优惠券的状态
 */
public enum CouponStatus {
    // 未使用的
    unused {
        @Override
        public int getState() {
            return 0;
        }
    },
    // 已过期
    overdue {
        @Override
        public int getState() {
            return 3;
        }
    },
    // 已作废的
    logout {
        @Override
        public int getState() {
            return 2;
        }
    },
    // 已使用的
    employ {
        @Override
        public int getState() {
            return 1;
        }
    };

    /**
     * The codes do not follow declaration order, so use getState, not ordinal().
     */
    public abstract int getState();
}
