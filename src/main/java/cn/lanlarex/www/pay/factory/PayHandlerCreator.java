package cn.lanlarex.www.pay.factory;

import cn.lanlarex.www.pay.channel.PayHandler;

/**
 * Builds the handler that pays with the given pay type; null when the type has no handler.
 */
public interface PayHandlerCreator {
    PayHandler createHandler(int payType, String payInfo);
}
