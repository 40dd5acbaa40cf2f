/*
 * Opens MemberCenterActivity with a plain explicit intent; the url and isPush are not read.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.personal.activity.MemberCenterActivity;

public class JumpToMemberCenter extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        return new Intent(context, MemberCenterActivity.class);
    }

}
