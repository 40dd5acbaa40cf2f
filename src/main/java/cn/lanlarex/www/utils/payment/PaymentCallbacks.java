package cn.lanlarex.www.utils.payment;

import cn.lanlarex.www.web.WebPayListener;

/**
 * Callbacks of a payment started by the payment link (see PaymentManager).
 */
public class PaymentCallbacks {

    /**
     * The screen that started the payment: on success it gets the link and the payment number the
     * link carried, as a {@link WebPayListener} does.
     */
    public interface PaymentCallback extends WebPayListener {
    }
}
