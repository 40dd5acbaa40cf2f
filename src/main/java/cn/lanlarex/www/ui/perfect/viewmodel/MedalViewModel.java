/*
 * Final step of the profile flow. save posts params through getUserCenter, then refetches and
 * stores the user, and finishRegistration chooses the exit. complete skips both requests and goes
 * straight to that exit. During registration (isRegister) the home page opens through UrlRouter
 * and unread medals are requested. Otherwise the screen returns result code 1003 and closes. Each
 * request starts only from the previous request's success callback.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.medal.MedalApi;
import cn.lanlarex.www.ui.medal.activity.MedalGetActivity;

import com.brarevio.user.login.UserRepository;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class MedalViewModel extends PerfectViewModel{
    public MedalViewModel(BaseActivity activity, ParamsProvider callback) {
        super(activity, callback);
    }

    @Override
    protected void save(Map<String, String> params) {
        activity.requestData(UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                fetchUserAndNext();
            }
        });
    }


    /**
     * Saves the refreshed user before finishRegistration runs.
     */
    private void fetchUserAndNext() {
        activity.requestData(UserRepository.getInstance().getUserInfo(), UserVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                onUserLoaded((UserVo) response);
            }

            public void onUserLoaded(UserVo vo) {
                UserRepository.saveUser(activity, vo);
                finishRegistration();
            }
        });

    }


    private void finishRegistration() {
        // In registration this activity stays open until the medal response arrives; when editing,
        // the caller receives code 1003.
        if (isRegister) {
            UrlRouter.getInstance().openLanlarex(activity,"homePage");
            showMedal(activity);
        } else {
            activity.setResult(1003);
            activity.finish();
        }
    }

    /**
     * Called only with this.activity, so the parameter and the field refer to the same activity.
     */
    private void showMedal(final BaseActivity activity) {
        activity.requestData(MedalApi.getInstance().fetchUnreadMedals(), new TypeToken<ArrayList<UserMedalVo>>() {
        }.getType(), false, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                onMedalsLoaded((ArrayList<UserMedalVo>) response);
            }

            public void onMedalsLoaded(ArrayList<UserMedalVo> list) {
                // With one or more unread medals, only the first is shown in MedalGetActivity and
                // this activity then closes; with an empty or null list the activity stays open.
                if (list != null && list.size() >= 1) {
                    Intent intent = new Intent(activity, MedalGetActivity.class);
                    intent.putExtra("MedalVo", list.get(0));
                    activity.startActivity(intent);
                    MedalViewModel.this.activity.finish();
                }
            }
        });
    }

    public void complete() {
        finishRegistration();
    }

}
