/*
 * Opens the multi-info edit screen with the from extra set to the user service string resource id,
 * an int, not the text itself.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.activity.UserMutiInfoEditActivity;

public class JumpTouserServiceEdit extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        Intent intent = new Intent(context, UserMutiInfoEditActivity.class);
        intent.putExtra("from", R.string.user_service_text);
        return intent;
    }
}
