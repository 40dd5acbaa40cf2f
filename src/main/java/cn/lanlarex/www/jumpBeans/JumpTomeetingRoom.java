/*
 * Sets the login flag and returns a plain URMeetingRoomListActivity intent. The URL and isH5 are
 * not consulted.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.meet.activity.URMeetingRoomListActivity;

/**
 * 跳转会议室列表
 */

public class JumpTomeetingRoom extends JumpLanlarexVo{
    @Override
    protected Intent jump(final Context context, String url, boolean isH5) {
        setLogin(true);
        return new Intent(context, URMeetingRoomListActivity.class);
    }
}
