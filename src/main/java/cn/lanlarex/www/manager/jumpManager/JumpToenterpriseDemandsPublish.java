/*
 * Calls the inherited setLogin(true) and shows a FeedTypeDialog on the given context with result
 * type -2. It returns an intent with no target that carries only isEndJump=true.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import com.brarevio.community.feed.widget.FeedTypeDialog;

public class JumpToenterpriseDemandsPublish extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        FeedTypeDialog dialog = new FeedTypeDialog(context);
        dialog.setResultType(-2);
        dialog.show();
        Intent intent = new Intent();
        intent.putExtra("isEndJump",true);
        return intent;
    }
}
