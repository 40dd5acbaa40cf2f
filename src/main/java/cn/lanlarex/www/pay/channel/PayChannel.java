/*
 * Contract for one payment method; pay starts the payment flow.
 */
package cn.lanlarex.www.pay.channel;

/**
 * 功能：支付方式接口
 */

public interface PayChannel {

    void pay();
}
