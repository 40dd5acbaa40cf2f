/*
 * Base factory that turns a channel code and payment string into a PayChannel.
 */
package cn.lanlarex.www.pay.factory;

import cn.lanlarex.www.pay.channel.PayChannel;

public abstract class PayChannelFactory {

    public abstract PayChannel createChannel(int channel, String payInfo);
}
