/*
 * Presenter for a login entry screen. It opens LoginActivity for a result under request code 519,
 * carrying over the caller's "htmlToLogin" flag, and closes itself once that result comes back.
 */
package com.brarevio.user.presenter;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.user.activity.LoginActivity;
import com.galnenia.urworkzkingutils.entity.WebActionModel;

public class LoginEntryPresenter {

    private final BaseActivity activity;

    public LoginEntryPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void exit(){
        // When reached from a web page, posts WebActionModel(2) on the default EventBus before
        // finishing.
        if (activity.getIntent().getBooleanExtra("htmlToLogin",false)){
            EventBus.getDefault().post(new WebActionModel(2));
        }
        activity.finish();
    }

    public void openLogin(){
        Intent show = new Intent(activity, LoginActivity.class);
        show.putExtra("htmlToLogin",activity.getIntent().getBooleanExtra("htmlToLogin",false));
        activity.startActivityForResult(show, 519);
    }

    public void onLoginResult(int requestCode, int resultCode, Intent data){
        if (requestCode == 519) {
            // Only RESULT_OK is passed on to this screen's caller; any other result finishes with
            // the result left unset.
            if (resultCode == BaseActivity.RESULT_OK) {
                activity.setResult(resultCode);
            }
            activity.finish();
        }
    }
}
