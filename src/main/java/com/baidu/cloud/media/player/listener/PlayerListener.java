/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.baidu.cloud.media.player.listener;

public interface PlayerListener {
}
