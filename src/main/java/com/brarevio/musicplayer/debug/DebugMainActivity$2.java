/*
 * Click listener that opens SubjectActivity with the int extra "id" set to 25, inside the
 * analytics click hooks.
 */
package com.brarevio.musicplayer.debug;

import android.content.Intent;
import android.view.View;

import com.brarevio.musicplayer.activity.SubjectActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DebugMainActivity$2 implements View.OnClickListener {
  final DebugMainActivity activity;

  DebugMainActivity$2(DebugMainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    VdsAgent.onClick(this, v);
    // The intent is built against the owning activity, so the new screen starts in that activity's
    // task and needs no FLAG_ACTIVITY_NEW_TASK.
    Intent intent = new Intent(this.activity, SubjectActivity.class);
    // Stored as an int, so a reader must use getIntExtra; getLongExtra or getStringExtra would
    // return the default instead.
    intent.putExtra("id", 25);
    this.activity.startActivity(intent);
    NBSActionInstrumentation.onClickEventExit();
  }
}
