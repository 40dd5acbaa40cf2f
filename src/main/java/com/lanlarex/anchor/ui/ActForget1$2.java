/*
 * Handles the server replies for the first forgot-password screen, branching on the activity's
 * step field. In step 0, the reply's data object holds validSeconds and coolSeconds. These are
 * copied to the activity before the countdown is redrawn and a timer ticking once per second
 * starts. A missing data object lands in the catch and shows a toast. In any other step data is a
 * boolean: true opens ActForget2 with the phone number under "hp" and closes this screen, and
 * false shows a code-invalid toast.
 */
package com.lanlarex.anchor.ui;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lanlarex.anchor.pub.NetworkTask;

class ActForget1$2 extends NetworkTask.ResultListener {
            final ActForget1 activity;

            ActForget1$2(ActForget1 activity){ this.activity=activity; }

            @Override
            public void onSuccess(JSONObject result) {

                if (activity.step == 0) {
                    try {
                        JSONObject tInfo=result.getJSONObject("data");
                        activity.validSeconds=tInfo.getIntValue("validSeconds");
                        activity.coolSeconds=tInfo.getIntValue("coolSeconds");
                        activity.refreshCountdown();
                        activity.timer.Start(1000,1000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(activity, "获取验证码失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if(result.getBoolean("data")) {
                        Intent intent = new Intent(activity, ActForget2.class);
                        intent.putExtra("hp", activity.phone);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Toast toast = Toast.makeText(activity, "验证码错误或已失效！", Toast.LENGTH_LONG);
                        toast.show();
                        if(VdsAgent.isRightClass("android/widget/Toast","show","()V","android/widget/Toast")) {
                            VdsAgent.showToast(toast);
                        }
                    }
                }
            }
        }
