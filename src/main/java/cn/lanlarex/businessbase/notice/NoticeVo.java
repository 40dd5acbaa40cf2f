package cn.lanlarex.businessbase.notice;

import cn.lanlarex.www.ui.notice.model.MessageVo;

/**
 * A notice of the notice list as the older notice holders name it: the same record as
 * {@link MessageVo} (sender, post, deal result, read state), plus whether a followed company has a
 * portrait page.
 */
public class NoticeVo extends MessageVo {

    /** 1 when the company behind a followed-company notice has a portrait page. */
    private int isComPortrait;

    public int getIsComPortrait() {
        return isComPortrait;
    }
}
