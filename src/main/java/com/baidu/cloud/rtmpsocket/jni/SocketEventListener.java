/*
 * Declares an empty interface with no methods to implement.
 */
package com.baidu.cloud.rtmpsocket.jni;

public interface SocketEventListener {}
