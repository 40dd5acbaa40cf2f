/*
 * Returns a plain Intent for SubjectReplyActivity with no extras, and ignores both the current URL
 * and targetLogin.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.musicplayer.activity.SubjectReplyActivity;

public class JumpTosubjectReplyList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String currentUrl, boolean targetLogin) {

        return new Intent(context,SubjectReplyActivity.class);
    }
}
