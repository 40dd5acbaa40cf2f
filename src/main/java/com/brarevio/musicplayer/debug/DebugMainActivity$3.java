/*
 * Click listener that opens SubjectActivity with the int extra "id" set to 23, and otherwise
 * matches the listener that passes 25.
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
class DebugMainActivity$3 implements View.OnClickListener {
  final DebugMainActivity activity;

  DebugMainActivity$3(DebugMainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    VdsAgent.onClick(this, v);
    // Starting from the activity context keeps the new screen in the same task, with no extra
    // intent flags.
    Intent intent = new Intent(this.activity, SubjectActivity.class);
    // An int extra under "id", so it has to be read back with getIntExtra; other typed getters
    // return their default.
    intent.putExtra("id", 23);
    this.activity.startActivity(intent);
    NBSActionInstrumentation.onClickEventExit();
  }
}
