/*
 * Gives each coupon state an integer code through getState: unused 0, employ 1, logout 2, overdue
 * 3.
 */
package cn.lanlarex.www.ui.coupon;

/**
 * Description：优惠券状态枚举类
 */

public enum CouponState {

    /**
     * Declaration order differs from code order, so ordinal() does not match getState(); use
     * getState for the numeric code.
     */
    unused {
        @Override
        public int getState() {
            return 0;
        }
    },
    overdue {
        @Override
        public int getState() {
            return 3;
        }
    },
    logout {
        @Override
        public int getState() {
            return 2;
        }
    },
    employ {
        @Override
        public int getState() {
            return 1;
        }
    };

    public abstract int getState();

}
