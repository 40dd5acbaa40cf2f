/*
 * Runs both recovery requests from one screen. GetCode keeps the trimmed number and queues the
 * send-code request. CheckCode reuses that kept number with the typed code for the check request.
 * Both go through the single requestTask, whose listener is set once in onCreate. A countdown
 * timer lowers two second counters on each tick, and refreshCountdown turns them into the button's
 * state.
 */
package com.lanlarex.anchor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanlarex.anchor.AnchorConfig;
import com.lanlarex.anchor.Resources2;
import com.lanlarex.anchor.pub.AnchorActivity;
import com.lanlarex.anchor.pub.CountdownTimer;
import com.lanlarex.anchor.pub.NetworkTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Forgotten password, first step: send a check code to the mobile number, then verify it. On success
 * ActForget1$2 opens ActForget2 with the number.
 */
public class ActForget1 extends AnchorActivity {

    String phone;
    // 0 while asking for a code, 1 while checking the entered code
    int step;
    int validSeconds;
    int coolSeconds;
    CountdownTimer timer;
    NetworkTask requestTask;
    EditText phoneInput, codeInput;
    Button getCodeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Resources2.Layout2.act_forget1);
        this.setTitle("忘记密码");
        phoneInput = (EditText) findViewById(Resources2.Id.etHp);
        codeInput = (EditText) findViewById(Resources2.Id.etCheckCode);
        getCodeButton = (Button) findViewById(Resources2.Id.btnGetCode);
        timer = new CountdownTimer(new CountdownTimer.TickListener() {
            @Override
            public void onTick() {
                coolSeconds--;
                validSeconds--;
                refreshCountdown();
            }
        });
        requestTask = new NetworkTask(this, null, AnchorConfig.apiBaseUrl);
        requestTask.setListener(new ActForget1$2(this));
    }

    /** Until the cool-down is over the get-code button shows the seconds left and stays disabled. */
    void refreshCountdown() {
        // Returns early when the button view was not found, so a tick does nothing here instead of
        // failing.
        if (getCodeButton == null) {
            return;
        }
        // At 0 or below the timer is cancelled and the button restored, so the tick that takes
        // coolSeconds from 1 to 0 also stops further ticks.
        if (coolSeconds > 0) {
            getCodeButton.setEnabled(false);
            getCodeButton.setText(coolSeconds + "秒后重新获取");
        } else {
            timer.cancel();
            getCodeButton.setEnabled(true);
            getCodeButton.setText("获取验证码");
        }
    }

    public void GetCode(View v) {
        phone = phoneInput.getText().toString().trim();
        // An all-blank entry trims to empty, shows a toast and sends nothing.
        if (phone.length() == 0) {
            Toast.makeText(this, "手机号不能为空！", Toast.LENGTH_LONG).show();
            return;
        }
        step = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        requestTask.queue("manager/send_check_code_mobile.do", params);
    }

    public void CheckCode(View v) {
        String code = codeInput.getText().toString().trim();
        // phone is null until GetCode has run once, so a check before any code request gets the
        // same toast as an empty code.
        if (phone == null || code.length() == 0) {
            Toast.makeText(this, "验证码不能为空！", Toast.LENGTH_LONG).show();
            return;
        }
        // step is set before queueing, so it names the request most recently sent: 1 here, 0 in
        // GetCode.
        step = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("checkCode", code);
        requestTask.queue("manager/check_code_mobile.do", params);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise touch this screen's views after it is gone.
        timer.cancel();
        super.onDestroy();
    }
}
