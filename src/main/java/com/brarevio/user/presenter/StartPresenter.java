/*
 * Backs the start screen. openLogin launches LoginActivity for a result, and the host must forward
 * onActivityResult here so that a successful login is passed on as this activity's own result
 * before it closes.
 */
package com.brarevio.user.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.user.activity.LoginActivity;

public class StartPresenter {

    private final BaseActivity activity;

    public StartPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void close() {
        activity.finish();
    }

    public void openLogin() {
        Intent intent=new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent,519);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 519){
            if (resultCode== Activity.RESULT_OK){
                activity.setResult(resultCode);
            }
            // Finishes after any login result for request 519, so a cancelled login also closes
            // this screen, just without setting RESULT_OK.
            activity.finish();
        }
    }
}
