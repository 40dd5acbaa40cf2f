package com.brarevio.coin;

/**
 * Resource ids of the U coin module, grouped by resource type.
 * Every field is the matching {@code R} constant.
 */
public final class CoinRes {

    private CoinRes() {
    }

    public static final class Drawable {

        private Drawable() {
        }

        public static final int company_ali_cb_no = cn.lanlarex.www.R.drawable.company_ali_cb_no;
        public static final int company_ali_cb_yes = cn.lanlarex.www.R.drawable.company_ali_cb_yes;
        public static final int nb_loading = cn.lanlarex.www.R.drawable.nb_loading;
        public static final int order_alipay = cn.lanlarex.www.R.drawable.order_alipay;
        public static final int order_wechat = cn.lanlarex.www.R.drawable.order_wechat;
    }

    public static final class Id {

        private Id() {
        }

        public static final int cb_order_confirm_protocol = cn.lanlarex.www.R.id.cb_order_confirm_protocol;
        public static final int iv_close = cn.lanlarex.www.R.id.iv_close;
        public static final int iv_payway_icon = cn.lanlarex.www.R.id.iv_payway_icon;
        public static final int layout_payway = cn.lanlarex.www.R.id.layout_payway;
        public static final int rv_price = cn.lanlarex.www.R.id.rv_price;
        public static final int text = cn.lanlarex.www.R.id.text;
        public static final int tv_num = cn.lanlarex.www.R.id.tv_num;
        public static final int tv_order_confirm_protocol = cn.lanlarex.www.R.id.tv_order_confirm_protocol;
        public static final int tv_payway = cn.lanlarex.www.R.id.tv_payway;
        public static final int tv_price = cn.lanlarex.www.R.id.tv_price;
        public static final int urlayout = cn.lanlarex.www.R.id.urlayout;
    }

    public static final class Layout2 {

        private Layout2() {
        }

        public static final int dialog_bug_u_coin = cn.lanlarex.www.R.layout.dialog_bug_u_coin;
        public static final int dialog_paying = cn.lanlarex.www.R.layout.dialog_paying;
        public static final int item_u_coin_buy = cn.lanlarex.www.R.layout.item_u_coin_buy;
        public static final int view_order_confirm_protocol = cn.lanlarex.www.R.layout.view_order_confirm_protocol;
    }

    public static final class Strings {

        private Strings() {
        }

        public static final int order_alipay = cn.lanlarex.www.R.string.order_alipay;
        public static final int order_confirm_protocol_tip = cn.lanlarex.www.R.string.order_confirm_protocol_tip;
        public static final int order_pay_failure = cn.lanlarex.www.R.string.order_pay_failure;
        public static final int order_pay_failure_message = cn.lanlarex.www.R.string.order_pay_failure_message;
        public static final int order_pay_failure_order_list = cn.lanlarex.www.R.string.order_pay_failure_order_list;
        public static final int order_pay_failure_repay = cn.lanlarex.www.R.string.order_pay_failure_repay;
        public static final int order_WeChat = cn.lanlarex.www.R.string.order_WeChat;
        public static final int paying_timeout = cn.lanlarex.www.R.string.paying_timeout;
        public static final int paying_timeout_no = cn.lanlarex.www.R.string.paying_timeout_no;
        public static final int paying_timeout_yes = cn.lanlarex.www.R.string.paying_timeout_yes;
        public static final int u_coin_paying = cn.lanlarex.www.R.string.u_coin_paying;
    }

    public static final class Style {

        private Style() {
        }

        public static final int translucent_dialog = cn.lanlarex.www.R.style.translucent_dialog;
    }
}
