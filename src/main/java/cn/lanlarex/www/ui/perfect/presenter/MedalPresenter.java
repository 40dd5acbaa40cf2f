/*
 * Presenter for the last step: save posts the parameters, refetches and stores the user, then ends
 * the flow, while next ends it without saving. In the register flow it routes to the home page and
 * shows the first earned medal; otherwise it returns result code 1003 to the caller.
 */
package cn.lanlarex.www.ui.perfect.presenter;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.ui.medal.MedalApi;
import cn.lanlarex.www.ui.medal.activity.MedalGetActivity;

import com.brarevio.user.data.UserManager;
import com.google.gson.reflect.TypeToken;
import com.lanlarex.intercept.UriRouter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class MedalPresenter extends BasePresenter {

    public MedalPresenter(BaseActivity activity, ParamsProvider provider) {
        super(activity, provider);
    }

    @Override
    protected void save(Map<String, String> params) {
        activity.request(cn.lanlarex.www.manager.api.UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                loadUserAndFinish();
            }
        });
    }

    private void loadUserAndFinish() {
        activity.request(UserManager.getInstance().fetchUserCenter(), UserVo.class, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo userVo) {
                handleUser(userVo);
            }

            public void handleUser(UserVo userVo) {
                UserManager.saveUser(activity, userVo);
                finishRegister();
            }
        });
    }

    private void finishRegister() {
        if (register) {
            UriRouter.getInstance().route(activity, "homePage");
            // Medals are fetched after routing home, and this page finishes only once a non-empty
            // list arrives.
            showMedalGet(activity);
        } else {
            // Outside registration the caller gets result code 1003 rather than RESULT_OK.
            activity.setResult(1003);
            activity.finish();
        }
    }

    /**
     * The anonymous TypeToken carries the generic list type used to parse the medal response.
     */
    private void showMedalGet(final BaseActivity currentActivity) {
        Type type = new TypeToken<ArrayList<UserMedalVo>>() {
        }.getType();
        currentActivity.request(MedalApi.getInstance().fetchMedals(), type, false,
                new ResponseCallback<ArrayList<UserMedalVo>>() {
            @Override
            public void onResponse(ArrayList<UserMedalVo> medals) {
                handleMedals(medals);
            }

            public void handleMedals(ArrayList<UserMedalVo> medals) {
                if (medals != null) {
                    // A null or empty list returns without opening anything; with three medals,
                    // for example, only the first, medals.get(0), is sent as the MedalVo extra.
                    if (medals.size() < 1) return;
                    Intent intent = new Intent(currentActivity, MedalGetActivity.class);
                    intent.putExtra("MedalVo", medals.get(0));
                    currentActivity.startActivity(intent);
                    activity.finish();
                }
            }
        });
    }


    /**
     * Skips the save request and goes straight to the same ending as a successful save.
     */
    public void next() {
        finishRegister();
    }

}
