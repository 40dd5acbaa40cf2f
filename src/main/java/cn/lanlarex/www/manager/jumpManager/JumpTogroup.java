/*
 * Calls the inherited setLogin(true) and returns a GroupMainActivity intent flagged
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.base.ActivityStack;
import cn.lanlarex.www.constant.ChildTabConstants;
import cn.lanlarex.www.ui.main.MainActivity;

import com.brarevio.feed2.activity.GroupMainActivity;

public class JumpTogroup extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        // Only when isLaunch is true and ActivityStack is empty does this start MainActivity
        // itself, on ToMain 1 and the GROUP child tab, before the group intent is returned.
        // Otherwise only the returned intent is built.
        if(ActivityStack.getInstance().size() == 0 && isLaunch){
            Intent intent =  new Intent(context, MainActivity.class);
            intent.putExtra("ToMain", 1);
            intent.putExtra("ToChild", ChildTabConstants.GROUP);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
        Intent intent =  new Intent(context, GroupMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return  intent;
    }
}
