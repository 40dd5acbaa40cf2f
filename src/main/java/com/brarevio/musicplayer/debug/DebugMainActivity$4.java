/*
 * Click listener that passes the company video list page address, built from
 * AppConstants.BASE_URL, to UriRouter with the owning activity as context, inside the analytics
 * click hooks.
 */
package com.brarevio.musicplayer.debug;

import android.view.View;

import cn.lanlarex.businessbase.config.AppConstants;
import com.lanlarex.intercept.UriRouter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DebugMainActivity$4 implements View.OnClickListener {
  final DebugMainActivity activity;

  DebugMainActivity$4(DebugMainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    VdsAgent.onClick(this, v);
    // The path is concatenated with no separator, so the address is only well formed if BASE_URL
    // ends in a slash.
    UriRouter.getInstance().route(this.activity, AppConstants.BASE_URL + "companyVideo/videoListPage");
    NBSActionInstrumentation.onClickEventExit();
  }
}
