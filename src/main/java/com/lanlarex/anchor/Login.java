/*
 * Runs the login screen. It sends the typed username and password to the login endpoint through
 * NetworkTask. On success it turns the reply's "data" object into an AnchorInfo, stores it in
 * AnchorConfig.currentUser and opens Main. A parse failure shows a toast and stays on this screen.
 * A separate link opens the password-recovery screen.
 */
package com.lanlarex.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lanlarex.anchor.data.AnchorInfo;
import com.lanlarex.anchor.pub.AnchorActivity;
import com.lanlarex.anchor.pub.NetworkTask;
import com.lanlarex.anchor.ui.ActForget1;
import com.lanlarex.anchor.ui.Main;

import java.util.HashMap;
import java.util.Map;

public class Login extends AnchorActivity {

    NetworkTask apiRequest;
    EditText usernameField;
    EditText passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        setTitle("直播");

        usernameField = (EditText) findViewById(R.id.etUser);
        passwordField = (EditText) findViewById(R.id.etPwd);

        // The shared user is cleared each time this screen is created. Main therefore only ever
        // sees a user set by a fresh successful login.
        AnchorConfig.currentUser = null;
        ProgressBar pb = (ProgressBar) findViewById(R.id.progressBar);
        apiRequest = new NetworkTask(this, pb);
        // Only the success callback is supplied. Whatever NetworkTask does on a failed request
        // happens outside this listener.
        apiRequest.setListener(new NetworkTask.ResultListener() {
            @Override
            public void onSuccess(JSONObject jsonobject) {
                try {
                    AnchorConfig.currentUser = jsonobject.getJSONObject("data").toJavaObject(AnchorInfo.class);
                    Intent intent = new Intent(Login.this, Main.class);
                    startActivity(intent);
                } catch (JSONException onParseException) {
                    Log.i("Login", "onWorkCompleted: " + onParseException.toString());
                    Toast.makeText(Login.this, "返回数据有误！", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.tvForget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Login.this, ActForget1.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The View parameter gives this method the signature of a click handler. It only queues the
     * request; the result arrives later in the listener set in onCreate.
     */
    public void Login(View view) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("username", usernameField.getText().toString());
        data.put("password", passwordField.getText().toString());
        apiRequest.queue("manager/login.do", data);
    }
}
