package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import com.brarevio.feed2.widget.PostFeedDialog;

/**发动态
 *用于发表动态
 */
public class JumpTopostFeed extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        setLogin(true);
        PostFeedDialog dialog = new PostFeedDialog(context);
        dialog.setType(-2);
        dialog.show();
        Intent intent = new Intent();
        intent.putExtra("isEndJump",true);
        return intent;
    }
}
