/*
 * Second forgot-password screen. It reads the phone number passed under "hp" and checks the two
 * password fields. It then posts the number and the new password as a form to the reset endpoint
 * through a NetworkTask. On a reply with code 0, the server's data string is shown in a dialog
 * whose button closes the screen. Failures go to the default showError toast. ChangePwd takes a
 * View and starts the request.
 */
package com.lanlarex.anchor.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlarex.anchor.AnchorConfig;
import com.lanlarex.anchor.Resources2;
import com.lanlarex.anchor.pub.AnchorActivity;
import com.lanlarex.anchor.pub.NetworkTask;

import java.util.HashMap;
import java.util.Map;

public class ActForget2 extends AnchorActivity {

    String phone; NetworkTask requestTask; 
    EditText newPwdInput,confirmPwdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(Resources2.Layout2.act_forget2);
        this.setTitle("忘记密码");
        // Null if the starting intent lacks the extra; the request then sends a null mobile value.
        phone=getIntent().getStringExtra("hp");
        newPwdInput=(EditText)findViewById(Resources2.Id.etPwd1);
        confirmPwdInput=(EditText)findViewById(Resources2.Id.etPwd2);
        // No progress bar is passed, so queue shows none.
        requestTask=new NetworkTask(this,null,AnchorConfig.apiBaseUrl);
        // setListener also sets owner, so the inherited showError can toast using this activity.
        requestTask.setListener(new NetworkTask.ResultListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // getString turns whatever data holds into text for the dialog message.
                String response=result.getString("data");
                ActForget2.this.showResultDialog(response);
            }
        });
    }

    /**
     * Builds and shows a dialog whose only button closes this screen.
     */
    void showResultDialog(String msg) {

        AlertDialog dlg=new AlertDialog.Builder(this).setTitle("修改密码").setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        ActForget2.this.finish();
                    }
                }).create();
        dlg.show();
        // Once shown is set, the later checks are skipped, so at most one of the agent calls below
        // runs after dlg.show().
        boolean shown = false;
        if (VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dlg);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dlg);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dlg);
            shown = true;
        }
        if (!shown && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dlg);
        }
    }

    public void ChangePwd(View v) {
        try {
            // Both fields are trimmed before the checks, so surrounding spaces are ignored and an
            // all-space entry counts as empty.
            String pwd1 = newPwdInput.getText().toString().trim();
            String pwd2 = confirmPwdInput.getText().toString().trim();
            Toast toast=null;
            if (pwd1.length() == 0) {
                toast = Toast.makeText(this, "新密码不能为空！", Toast.LENGTH_LONG);
                toast.show();
                if(VdsAgent.isRightClass("android/widget/Toast","show","()V","android/widget/Toast")) {
                    VdsAgent.showToast(toast);
                }
                return;
            }

            // Reached only with a non-empty pwd1; pwd2 must match it exactly after trimming.
            if (!pwd1.equals(pwd2)) {
                toast = Toast.makeText(this, "新密码和确定密码不一致！", Toast.LENGTH_LONG);
                toast.show();
                if(VdsAgent.isRightClass("android/widget/Toast","show","()V","android/widget/Toast")) {
                    VdsAgent.showToast(toast);
                }
                return;
            }

            Map<String, Object> tParams = new HashMap<>();
            tParams.put("mobile", phone);
            tParams.put("passwordNew", pwd1);
            // If an earlier reset request is still running, queue drops this one, so repeated taps
            // while waiting send a single request.
            requestTask.queue("manager/reset_password_mobile.do", tParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
