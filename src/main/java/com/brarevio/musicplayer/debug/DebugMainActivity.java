/*
 * Debug launcher screen that sets up the shared feed post queue and manages a login form. On
 * creation it checks for an existing session: if one exists the form is hidden and the user is
 * fetched, otherwise the form is shown. Both the login button and that fetch report back through
 * the onSuccess and onFailure callbacks, which hide or reveal the form. The other buttons open the
 * subject screen, the feed list fragment or the environment screen.
 */
package com.brarevio.musicplayer.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.environment.EnvironmentActivity;

import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.feed2.fragment.FeedListFragment;
import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.activity.SubjectActivity;

public class DebugMainActivity extends BaseActivity implements LoginHelper.LoginCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_main);
        // Runs on every creation, with this activity passed to the queue singleton's init.
        FeedPostQueue.getInstance().init(this);
        if (isLoggedIn()) {
            findViewById(R.id.layout_login).setVisibility(View.GONE);
            // A failed fetch arrives in onFailure, which shows the form again.
            LoginHelper.fetchUser(this, this);
        } else {
            findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performLogin();
            }
        });
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DebugMainActivity.this, SubjectActivity.class);
                // Opens the subject screen for the fixed id 15, passed as an int extra under the
                // key "id".
                intent.putExtra("id", 15);
                startActivity(intent);
            }
        });
        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap puts a new feed list into fragment_content. The transaction is not
                // added to the back stack, so Back does not undo it.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, new FeedListFragment()).commit();
            }
        });
        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DebugMainActivity.this, EnvironmentActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * The fields are passed as typed, with no trimming or empty check.
     */
    void performLogin() {
        LoginHelper.login(this, ((EditText) findViewById(R.id.username)).getText().toString(),
                ((EditText) findViewById(R.id.password)).getText().toString(), this);
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        findViewById(R.id.layout_login).setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
    }
}
