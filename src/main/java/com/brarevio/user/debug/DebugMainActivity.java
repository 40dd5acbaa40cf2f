/*
 * A debug screen for trying the user module's login flows by hand. If a session exists, onCreate
 * hides the login form and calls LoginTools.ucenter; otherwise it shows the form. Submitting the
 * form goes through LoginTools.login, and the success and failure callbacks on this activity hide
 * or show the form again. Three buttons open the welcome login screen for a result, open the
 * set-password screen, and add a verification-code fragment with fixed test values; any returned
 * result is shown as a toast.
 */
package com.brarevio.user.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.ResourceIds.AnimRes;
import com.brarevio.user.ResourceIds.Id;
import com.brarevio.user.ResourceIds.Layout;
import com.brarevio.user.activity.SetPwdActivity;
import com.brarevio.user.activity.WelcomeLoginActivity;
import com.brarevio.user.verify.VerifyCodeFragment;
import com.galnenia.urworkzkingutils.widget.librunner.LoginTools;

public class DebugMainActivity extends BaseActivity implements LoginTools.LoginResultCallBack {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_debug_main);
        // The form is shown only when no session exists. With a session, ucenter gets this
        // activity as both the context and the result callback.
        if (isLoggedIn()) {
            findViewById(Id.layout_login).setVisibility(View.GONE);
            LoginTools.ucenter(this, this);
        } else {
            findViewById(Id.layout_login).setVisibility(View.VISIBLE);
        }

        findViewById(Id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // submitLogin logs in with the typed username and
                // password.
                submitLogin();
            }
        });

        findViewById(Id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(DebugMainActivity.this, WelcomeLoginActivity.class);
                // SINGLE_TOP reuses the welcome screen if it is already on top instead of stacking
                // a second copy. Request code 519 comes back in onActivityResult, which only
                // toasts it.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 519);
                // This is called right after the start call so the custom slide animations apply
                // to this transition.
                overridePendingTransition(AnimRes.goto_down, AnimRes.goto_up);
            }
        });

        findViewById(Id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(DebugMainActivity.this, SetPwdActivity.class);
                intent.putExtra("hasPwd", 1);
                startActivity(intent);
            }
        });

        findViewById(Id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Country code "12" keeps the voice-code row hidden. Request type 0 shows the
                // number unmasked and without the type hint. An initial countdown of 0 starts a
                // fresh 60-second countdown with a code-sent toast.
                VerifyCodeFragment fragment = VerifyCodeFragment.newInstance("12", "1", 0, 0);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Adding over the current content, rather than replacing it, keeps the debug
                // layout underneath. The back-stack entry lets Back pop the fragment instead of
                // closing the activity.
                transaction.add(Id.fragment_content, fragment, "VerifyFragment");
                transaction.addToBackStack("VerifyFragment");
                transaction.commit();
            }
        });
    }

    /**
     * Both fields are read at click time with no check here, so empty fields are passed on as
     * empty strings.
     */
    void submitLogin() {
        String username = ((EditText) findViewById(Id.username)).getText().toString();
        String password = ((EditText) findViewById(Id.password)).getText().toString();
        LoginTools.login(this, username, password, this);
    }

    @Override
    public void onLoginSuccess() {
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        // Success hides the form; failure shows it again so the user can retry.
        findViewById(Id.layout_login).setVisibility(View.GONE);
    }

    @Override
    public void onLoginFail() {
        findViewById(Id.layout_login).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ToastUtil.show(this, String.format("requestCode:%s, resultCode:%s", requestCode, resultCode));
    }
}
