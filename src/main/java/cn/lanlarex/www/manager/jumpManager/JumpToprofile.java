/*
 * Routes a profile jump by user id instead of using the base launch path. The id comes from the
 * tag's uid or userId parameter. The signed-in user goes to the web user detail page. Any other
 * user is fetched first: type 3 opens the native profile screen, and other types open the web
 * page. Parameters are parsed with Router here.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.userhome.UserHomeService;
import cn.lanlarex.www.ui.personal.activity.ProfileActivity;

import com.lanlarex.router.Router;

import java.util.HashMap;

public class JumpToprofile extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        setLogin(true);
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    public boolean startActiviy(final Context context, String tag, boolean isPushJump) {
        Intent intent = jump(context, tag, isPushJump);
        HashMap<String, String> tagMap = Router.getInstance().parseParams(tag);
        initIntent(context, tag, intent, tagMap);
        if (intent != null) {
            int id = getIdFromIntent(intent);
            if(id == UserVo.get(context).getId()){
                toH5HomePage(context,id);
            }else{
                uhome(context,id,intent);
            }
            return true;
        }

        return false;
    }

    private void toH5HomePage(Context context,int id){
        // For id 42 this opens baseUrl followed by user/userDetail?userId=42; the context must be
        // an Activity.
        Router.getInstance().open((Activity)context, UrlConstants.baseUrl+"user/userDetail?userId="+id);
    }

    private void uhome(final Context context,final int id, final Intent intent){
        // Fetching needs BaseActivity.sendRequest, so any other context gets no navigation.
        if(!(context instanceof BaseActivity)) return;

        final BaseActivity activity = (BaseActivity)context;
        activity.sendRequest(UserHomeService.getInstance().fetchUserHome(String.valueOf(id)), UserVo.class, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo userVo) {
                if (userVo != null) {
                    // Only users of type 3 open the native profile page
                    if(userVo.getType()!=3){
                        toH5HomePage(activity,userVo.getId());
                        return;
                    }
                    intent.putExtra("UserVo", userVo);
                    activity.startActivity(intent);
                }
            }
        });
    }



    private int getIdFromIntent(Intent intent){
        // uid wins over userId, and with neither the id is 0. The extra may be a number or text,
        // so "42" becomes 42, while non-numeric text throws NumberFormatException.
        String str = "0";
        if (intent.hasExtra("uid")) str = String.valueOf(intent.getExtras().get("uid"));
        else if (intent.hasExtra("userId")) str = String.valueOf(intent.getExtras().get("userId"));
        return Integer.valueOf(str);
    }

}
