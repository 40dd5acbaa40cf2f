/*
 * Callback that receives each batch of new IM messages forwarded by IMManager.
 */
package com.brarevio.chatt;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public interface NewMessageListener {

    /**
     * 监听新消息
     *
     * @param l 消息列表
     */
    void onNewMessages(List<TIMMessage> l);
}
