/*
 * Fixed set of order-status filters, each constant mapping to an integer code through getState.
 */
package cn.lanlarex.www.ui.activitys.order;

/**
 * @title：活动订单状态
 */

public enum  ActivitiesOrderStatus {

    all{
        @Override
        public int getState() {
            return -1;
        }
    },
    stay{
        @Override
        public int getState() {
            return 3;
        }
    },
    pay{
        @Override
        public int getState() {
            return 4;
        }
    },

    buy{
        @Override
        public int getState() {
            return 2;
        }
    },
    apply{
       @Override
        public int getState() {
            return 1;
        }
    };



    /**
     * all returns -1, and the other four return the distinct values 1 to 4.
     */
    public abstract int getState();
}
