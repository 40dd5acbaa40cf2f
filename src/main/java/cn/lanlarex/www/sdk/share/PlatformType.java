/*
 * The three share platforms ShareChannelFactory can map to a handler.
 */
package cn.lanlarex.www.sdk.share;

public enum PlatformType {
    QQ,
    sina,
    WeChat
}
