/*
 * Declares an empty interface; BidirectRtmpSocket only stores one instance.
 */
package com.baidu.cloud.rtmpsocket;

public interface StatusListener {}
