package com.lanlarex.anchor.ui;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lanlarex.anchor.pub.NetworkTask;

class ActForget1$2 extends NetworkTask.ResultListener {
            final ActForget1 y;

            ActForget1$2(ActForget1 activity){ y=activity; }

            @Override
            public void onSuccess(JSONObject result) {

                if (y.step == 0) {
                    try {
                        JSONObject tInfo=result.getJSONObject("data");
                        y.validSeconds=tInfo.getIntValue("validSeconds");
                        y.coolSeconds=tInfo.getIntValue("coolSeconds");
                        y.refreshCountdown();
                        y.timer.Start(1000,1000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(y, "获取验证码失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if(result.getBoolean("data")) {
                        Intent intent = new Intent(y, ActForget2.class);
                        intent.putExtra("hp", y.phone);
                        y.startActivity(intent);
                        y.finish();
                    } else {
                        Toast toast = Toast.makeText(y, "验证码错误或已失效！", Toast.LENGTH_LONG);
                        toast.show();
                        if(VdsAgent.isRightClass("android/widget/Toast","show","()V","android/widget/Toast")) {
                            VdsAgent.showToast(toast);
                        }
                    }
                }
            }
        }
