/*
 * Debug entry screen that either shows a login form or, when a session exists, hides it and
 * fetches the user's info. It also offers buttons that open the video player for a fixed id or
 * open the hover test screen. LoginHelper reports back through this activity's onSuccess and
 * onFailure, which hide or show the login form.
 */
package com.brarevio.video.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.librunner.LoginHelper;
import com.brarevio.video.R;
import com.brarevio.video.activity.VideoMainActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DebugMainActivity extends BaseActivity implements LoginHelper.LoginCallback
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_main);
        // While logged in, the form is hidden and fetchUserInfo gets this activity as its
        // callback, as login does below.
        if(isLoggedIn())
        {
            findViewById(R.id.layout_login).setVisibility(View.GONE);
            LoginHelper.fetchUserInfo(this,this);
        }else
        {
            findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The fields are read only when the button is clicked, so text typed after the
                // screen opens is what gets sent.
                login();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The id travels as a string extra, and VideoDetailPresenter parses its "id" extra
                // with Integer.valueOf. The value must therefore stay a decimal number.
                Intent intent = new Intent(DebugMainActivity.this, VideoMainActivity.class);
                intent.putExtra("id", "300");
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                startActivity(new Intent(DebugMainActivity.this, HoverTestActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void login()
    {
        // Empty fields go through as empty strings, because nothing checks them before the
        // request.
        String username = ((EditText)findViewById(R.id.username)).getText().toString();
        String password = ((EditText)findViewById(R.id.password)).getText().toString();
        LoginHelper.login(this, username, password, this);
    }

    @Override
    public void onSuccess()
    {
        // The toast is shown first and, when the agent's class check matches, also reported to the
        // analytics agent.
        Toast toast = Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT);
        toast.show();
        if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast(toast);
        }
        findViewById(R.id.layout_login).setVisibility(View.GONE);
    }

    @Override
    public void onFailure()
    {
        // Showing the form again after a failure lets the user retry with other credentials.
        findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
    }

}
