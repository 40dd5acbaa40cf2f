/*
 * Shows the feed type dialog on the caller's screen with result type -2, then returns an isEndJump
 * intent so no activity is started.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import com.brarevio.community.feed.widget.FeedTypeDialog;

/**发动态
 *用于发表动态
 */
public class JumpTopostFeed extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        setLogin(true);
        FeedTypeDialog dialog = new FeedTypeDialog(context);
        dialog.setResultType(-2);
        dialog.show();
        Intent intent = new Intent();
        intent.putExtra("isEndJump",true);
        return intent;
    }
}
