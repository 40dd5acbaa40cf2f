/*
 * Click listener that runs the owning activity's performLogin, wrapped in the analytics agents'
 * click enter and exit hooks.
 */
package com.brarevio.musicplayer.debug;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DebugMainActivity$1 implements View.OnClickListener {
  final DebugMainActivity activity;

  DebugMainActivity$1(DebugMainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // The enter and exit hooks bracket the work, so any new click logic belongs between them.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    VdsAgent.onClick(this, v);
    this.activity.performLogin();
    NBSActionInstrumentation.onClickEventExit();
  }
}
