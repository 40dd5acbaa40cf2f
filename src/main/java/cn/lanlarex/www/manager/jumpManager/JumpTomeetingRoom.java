/*
 * Opens the meeting room list with the login flag set, so a BaseActivity caller must pass its
 * login check first.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.meet.activity.URMeetingRoomListActivity;

public class JumpTomeetingRoom extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        setLogin(true);
        return new Intent(context, URMeetingRoomListActivity.class);
    }
}
