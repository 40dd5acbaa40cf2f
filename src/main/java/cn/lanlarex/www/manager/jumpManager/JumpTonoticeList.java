package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.constant.ChildTabConstants;
import cn.lanlarex.www.ui.MainActivity;
import cn.lanlarex.www.ui.group.activity.GroupNoticeActivity;

public class JumpTonoticeList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        setLogin(true);
        // Opened from a push with no page on screen: bring up the main page first
        if (LanlaRexApp.getInstance().getCurrentPage() == null && isPushJump) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("ToMain", 1);
            intent.putExtra("ToChild", ChildTabConstants.NOTICE);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
        Intent pullIntent = new Intent(context, GroupNoticeActivity.class);
        pullIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return pullIntent;
    }
}
