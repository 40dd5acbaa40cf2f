/*
 * Declares the abstract createHandler, which turns a pay type and payInfo into a PayHandler.
 */
package cn.lanlarex.www.pay.factory;

import cn.lanlarex.www.pay.channel.PayHandler;

/**
 * Payment handler factory.
 */
public abstract class PayHandlerFactory implements PayHandlerCreator {

    public abstract PayHandler createHandler(int payType, String payInfo);
}
