/*
 * Handles a click for its DebugMainActivity by calling the activity's login method, placed after
 * the VdsAgent click hook and between the NBS enter and exit calls.
 */
package com.brarevio.book.debug;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DebugMainActivity$1 implements View.OnClickListener {
    final DebugMainActivity activity;

    DebugMainActivity$1(DebugMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // This enter call pairs with the exit call at the end, so any new work belongs between the
        // two.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        this.activity.login();
        NBSActionInstrumentation.onClickEventExit();
    }
}
