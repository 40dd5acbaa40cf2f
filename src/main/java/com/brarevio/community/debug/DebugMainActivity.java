/*
 * Debug screen that wires up login, a request header interceptor and buttons for trying feed
 * screens. onCreate initialises FeedPostQueue, adds HeaderInterceptor to HttpConfig at most once
 * per process, and shows the login form only when isLoggedIn() is false. LoginTools reports back
 * through onLoginSuccess and onLoginFail, which hide or show that form. The buttons either swap a
 * feed fragment into R.id.fragment_content or open RecruitActivity.
 */
package com.brarevio.community.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.urhttp.HttpConfig;

import com.brarevio.community.R;
import com.brarevio.community.feed.activity.RecruitActivity;
import com.brarevio.community.feed.fragment.DemandFeedFragment;
import com.brarevio.community.feed.fragment.FeedListFragment;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.galnenia.urworkzkingutils.widget.librunner.LoginTools;

public class DebugMainActivity extends BaseActivity implements LoginTools.LoginResultCallBack {

    /**
     * Static, so it survives activity recreation within the process and stops HttpConfig from
     * gaining another HeaderInterceptor each time onCreate runs.
     */
    private static boolean sHeaderInterceptorAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_main);
        FeedPostQueue.getInstance().init(this);

        if (!sHeaderInterceptorAdded) {
            sHeaderInterceptorAdded = true;
            // The application context is passed because the interceptor stays in the HttpConfig
            // singleton after this activity is gone.
            HttpConfig.getInstance().addInterceptor(new HeaderInterceptor(getApplicationContext()));
        }
        if (isLoggedIn()) {
            findViewById(R.id.layout_login).setVisibility(View.GONE);
            // Already logged in, so the form stays hidden and LoginTools.ucenter gets this
            // activity as its result callback.
            LoginTools.ucenter(this, this);
        } else {
            findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login button goes through submitLogin, which submits the typed
                // username and password.
                submitLogin();
            }
        });
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press builds a new fragment for R.id.fragment_content; nothing is reused
                // between presses.
                FeedListFragment feedListFragment = new FeedListFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_content, feedListFragment);
                // commit() schedules the transaction rather than running it at once, and it throws
                // IllegalStateException if called after the activity state is saved.
                fragmentTransaction.commit();
            }
        });
        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DemandFeedFragment demandFeedFragment = new DemandFeedFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_content, demandFeedFragment);
                fragmentTransaction.commit();
            }
        });
        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DebugMainActivity.this, RecruitActivity.class);
                startActivity(intent);
            }
        });
    }

    private void submitLogin() {
        // Both fields are read when the button is pressed, and empty fields are sent as empty
        // strings.
        LoginTools.login(this, ((EditText) findViewById(R.id.username)).getText().toString(), ((EditText) findViewById(R.id.password)).getText().toString(), this);
    }

    @Override
    public void onLoginSuccess() {
        // Success hides the login form; failure leaves it visible for another try.
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        findViewById(R.id.layout_login).setVisibility(View.GONE);
    }

    @Override
    public void onLoginFail() {
        findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
    }
}
