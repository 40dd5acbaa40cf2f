package com.brarevio.user.debug;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener for the debug screen. It forwards to submitLogin, with the instrumentation
 * enter and exit hooks around the call.
 */
@NBSInstrumented
class DebugMainActivity$1 implements View.OnClickListener {
    final DebugMainActivity activity;

    DebugMainActivity$1(DebugMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        activity.submitLogin();
        NBSActionInstrumentation.onClickEventExit();
    }
}
