/*
 * Starts an IM chat with the url's targetUserId, but only from the listener given to
 * BaseActivity.checkLogin, not directly in jump. When the context is not a BaseActivity, no chat
 * is started.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.router.UrlRouter;

import com.brarevio.chatt.im.IMManager;

import java.util.HashMap;

public class JumpToconversation extends JumpLanlarexVo {
    @Override
    protected Intent jump(final Context context, final String url, boolean isPush) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).checkLogin(new LoginResultListener() {
                @Override
                public void loginResultListener() {
                    HashMap<String, String> hashMap = UrlRouter.getInstance().parseQuery(url);
                    IMManager.getInstance().startChat(hashMap.get("targetUserId"));
                }
            });
        }
        // This intent is returned on both paths, whether or not the login listener has run yet.
        return new Intent().putExtra("isEndJump", true);

    }
}
