package cn.lanlarex.www.ui.model.intact;

import cn.lanlarex.www.ui.notice.model.MessageUnreadVo;

/**
 * Response of the message index endpoint; data holds the unread counters.
 */
public class MsgUnreadResult {
    private MessageUnreadVo data;

    public MessageUnreadVo getData() {
        return data;
    }
}
