/*
 * Sets the login flag and returns a plain MeetingroomOrderDetailActivity intent. No extras are
 * added, so the URL contributes nothing within jump itself.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.meet.activity.MeetingroomOrderDetailActivity;

/**
 * 打开会议室预定详情
 */

public class JumpTomeetingRoomOrderDetail extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        return new Intent(context, MeetingroomOrderDetailActivity.class);
    }

}
