/*
 * Provides a debug screen for the chat module. On creation it shows the login form, or hides it
 * and refreshes user info when already logged in. It then fills the static broadcast action
 * strings from the package name, sets up chat and binds an unread counter to a TextView. Buttons
 * start a login, open a fixed private chat, send an in-app notice broadcast or open the
 * conversation list. As the LoginCallback, the activity hides the form on success and shows it on
 * failure.
 */
package com.brarevio.chat.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.chat.ChatInitializer;
import com.brarevio.chat.ChatManager;
import cn.lanlarex.www.R;
import com.brarevio.chat.listener.UnreadNoticeCounter;
import com.brarevio.chat.receiver.NoticeBroadCastReceiver;

import io.rong.imkit.RongIM;

public class DebugMainActivity extends BaseActivity implements LoginHelper.LoginCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_main);
        // When a login is already recorded, user info is fetched again. If that fetch fails,
        // onLoginFailed shows the form again.
        if (isLoggedIn()) {
            findViewById(R.id.layout_login).setVisibility(View.GONE);
            LoginHelper.fetchUserInfo(this, this);
        } else {
            findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
        }


        // These static action names include the package name. They are set before the chat setup
        // and before any click, because sendNoticeBroadcast reads connectAction.
        NoticeBroadCastReceiver.connectAction = String.format(NoticeBroadCastReceiver.connectActionFormat, getPackageName());
        NoticeBroadCastReceiver.loginAction = String.format(NoticeBroadCastReceiver.loginActionFormat, getPackageName());

        ChatManager.init(getApplicationContext());
        ChatInitializer.getInstance(this);

        /**
         * TextView用来展示未读消息
         */
        TextView tv = (TextView) findViewById(R.id.rc_unread_message);

        // The unread count listener writes into the TextView found above.
        ChatInitializer.getInstance(this).setUnreadCountListener(new UnreadNoticeCounter(this, tv));

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //会话界面：参数 1 上下文、 参数 2 targetUserId 、参数 3 title
                RongIM.getInstance().startPrivateChat(DebugMainActivity.this, "15685", "李明");
            }
        });

        findViewById(R.id.demandboard_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendNoticeBroadcast();
            }
        });
        findViewById(R.id.chat_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                * 会话列表界面：
                * supportedList：包含会话类型的 ArrayList  OR NULL
                * */
                RongIM.getInstance().startConversationList(DebugMainActivity.this, null);

            }
        });
    }

    private void doLogin() {
        // Field text is read at click time. LoginHelper rejects an empty username or password with
        // a toast and never calls back.
        LoginHelper.login(this, ((EditText) findViewById(R.id.username)).getText().toString(), ((EditText) findViewById(R.id.password)).getText().toString(), this);
    }

    @Override
    public void onLoginSuccess() {
        // Runs only after both the login request and the user info fetch succeed.
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        findViewById(R.id.layout_login).setVisibility(View.GONE);
    }

    @Override
    public void onLoginFailed() {
        findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
    }

    /**
     * 发送本应用内的通知广播
     */
    private void sendNoticeBroadcast() {
        Intent intent = new Intent();
        // Restricting the package keeps delivery inside this app.
        intent.setPackage(getPackageName());
        intent.setAction(NoticeBroadCastReceiver.connectAction);
        sendBroadcast(intent);
    }
}
