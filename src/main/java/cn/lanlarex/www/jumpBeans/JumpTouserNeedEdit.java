/*
 * Opens UserMutiInfoEditActivity with the from extra set to the int resource id
 * R.string.user_need_text, not to the text; the service edit jumper differs only in that id.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.personal.activity.UserMutiInfoEditActivity;

public class JumpTouserNeedEdit extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        Intent i = new Intent(context, UserMutiInfoEditActivity.class);
        i.putExtra("from", R.string.user_need_text);
        return i;
    }
}
