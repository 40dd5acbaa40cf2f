/*
 * Maps each order filter to an integer code returned by getState; all gives -1, and the other
 * constants give 1 to 4.
 */
package cn.lanlarex.www.ui.activitys.order;

public enum OrderState {
    all{
        @Override
        public int getState() {
            return -1;
        }
    },
    stay {
        @Override
        public int getState() {
            return 3;
        }
    },
    pay {
        @Override
        public int getState() {
            return 4;
        }
    },
    buy {
        @Override
        public int getState() {
            return 2;
        }
    },
    apply {
        @Override
        public int getState() {
            return 1;
        }
    };

    /**
     * Use this code rather than ordinal(): stay has ordinal 1 but code 3.
     */
    public abstract int getState();
}
