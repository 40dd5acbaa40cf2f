/*
 * Starts a private chat through RongIM with the targetUserId and title parsed from url.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;

import com.lanlarex.router.Router;

import io.rong.imkit.RongIM;

import java.util.HashMap;

public class JumpToconversation extends JumpLanlarexVo {
    @Override
    protected Intent jump(final Context context, final String url, boolean isLaunch) {
        // The chat is opened inside the listener passed to checkLogin, not by the returned intent.
        // The intent has no target and carries only isEndJump=true, even for a context that is not
        // a BaseActivity, and then nothing opens.
        if(context instanceof BaseActivity){
            ((BaseActivity) context).checkLogin(new LoginResultListener() {
                @Override
                public void loginResultListener() {
                    HashMap<String,String> params = Router.getInstance().parseParams(url);
                    RongIM.getInstance().startPrivateChat(context, params.get("targetUserId"), params.get("title"));
                }
            });
        }
        return new Intent().putExtra("isEndJump",true);
    }
}
