package cn.lanlarex.www.resource;

import cn.lanlarex.www.R;

/**
 * Resource ids of the order screens, for code outside the app module that names them through this
 * holder.
 */
public class OrderListFragment {

    public static class StringRes {
        public static final int order_pay_wx_not = R.string.order_pay_wx_not;
    }
}
