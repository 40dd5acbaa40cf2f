/*
 * Debug screen that shows or hides a login form depending on login state, logs in through
 * LoginHelper with the typed username and password, and opens GuidelineTestActivity for a result.
 * LoginHelper reports back through onSuccess and onFailure, which toggle the form.
 */
package com.brarevio.guideline.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.guideline.GuidelineTestActivity;
import com.brarevio.guideline.R;
import com.brarevio.librunner.LoginHelper;

public class DebugMainActivity extends BaseActivity implements LoginHelper.LoginCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_main);

        // Already logged in: hide the form and fetch user info, with this activity as the
        // callback.
        if (isLoggedIn()) {
            findViewById(R.id.layout_login).setVisibility(View.GONE);

            LoginHelper.fetchUserInfo(this, this);
        } else {
            findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DebugMainActivity.this, GuidelineTestActivity.class);
                // Request code 519 comes back in the toast shown by onActivityResult.
                startActivityForResult(i, 519);
            }
        });

        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void attemptLogin() {
        // Both EditText fields are read when the button is clicked; the result arrives through
        // onSuccess or onFailure.
        LoginHelper.login(this, ((EditText) findViewById(R.id.username)).getText().toString(), ((EditText) findViewById(R.id.password)).getText().toString(), this);
    }

    @Override
    public void onSuccess() {
        // Shows a short confirmation toast, then hides the login form.
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();

        findViewById(R.id.layout_login).setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        // On failure the form stays visible so the user can try again.
        findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows both codes, e.g. requestCode:519 when returning from the guide test screen.
        ToastUtil.showToast(this, "requestCode:" + requestCode + ", resultCode:" + resultCode);
    }

}
