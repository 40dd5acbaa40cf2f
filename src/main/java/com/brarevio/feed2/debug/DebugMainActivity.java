/*
 * Debug screen for the feed module: it starts the post queue, shows a username and password form
 * when no user is logged in, and swaps feed or group list fragments into one container on button
 * taps. When a login already exists, the form is hidden and user info is fetched. Either way,
 * LoginHelper reports back through onSuccess or onFailure, which hide or show the form. onDestroy
 * pauses the post queue that onCreate initialised.
 */
package com.brarevio.feed2.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.feed2.R;
import com.brarevio.feed2.fragment.FeedListFragment;
import com.brarevio.feed2.fragment.GroupListFragment;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.librunner.LoginHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class DebugMainActivity extends BaseActivity implements LoginHelper.LoginCallback{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug_main);
        // The queue is initialised before any fragment can be added, since FeedListFragment
        // registers with it and asks it to process pending posts.
        FeedPostQueue.getInstance().init(this);
        if (isLoggedIn()) {
            findViewById(R.id.layout_login).setVisibility(View.GONE);
            // This activity is passed as both context and callback, so the result lands in
            // onSuccess or onFailure below.
            LoginHelper.fetchUserInfo(this, this);
        } else {
            findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                attemptLogin();
            }
        });
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // replace drops whatever fragment is in the container, so each tap puts in a new
                // fragment instance with its own queue listener registration.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new FeedListFragment()).commit();
            }
        });
        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new FeedListFragment()).commit();
            }
        });
        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new GroupListFragment()).commit();
            }
        });
    }

    private void attemptLogin() {
        // Both fields are read at tap time, and their text is passed on as typed, with no empty
        // check here.
        LoginHelper.login(this, ((EditText) findViewById(R.id.username)).getText().toString(), ((EditText) findViewById(R.id.password)).getText().toString(), this);
    }

    @Override
    protected void onDestroy() {
        // Pauses the singleton queue before the activity goes; it was initialised with this
        // activity in onCreate.
        FeedPostQueue.getInstance().pause();
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        Toast toast = Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
        // The form is hidden only after the success toast is shown; onFailure shows it again.
        findViewById(R.id.layout_login).setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
    }
}
