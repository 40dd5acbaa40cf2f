/*
 * Opens the notice center with the login flag set. On a push jump with an empty activity stack, it
 * first starts the main screen on tab 3 with the notice child tab, so the notice center lands on
 * top of it.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.base.ActivityStack;
import cn.lanlarex.www.constant.ChildTabConstants;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.notice.activity.NoticeCenterActivity;

public class JumpTonoticeList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        setLogin(true);
        // Opened from a push with no page on screen: bring up the main page first
        if (ActivityStack.getInstance().size() == 0 && isPushJump) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("ToMain", 3);
            intent.putExtra("ToChild", ChildTabConstants.NOTICE);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
        Intent pullIntent = new Intent(context, NoticeCenterActivity.class);
        // On a push jump the base class replaces this flag with CLEAR_TOP plus NEW_TASK.
        pullIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return pullIntent;
    }
}
