/*
 * Opens the login screen with request code 519, so an Activity caller receives the outcome in
 * onActivityResult.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import com.brarevio.user.activity.LoginActivity;

public class JumpTologin extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        setRequestCode(519);
        return new Intent(context, LoginActivity.class);
    }
}
