/*
 * Click handler that opens the set-password screen from the debug activity and passes a boolean
 * extra marking that a password exists.
 */
package com.brarevio.user.debug;

import android.content.Intent;
import android.view.View;

import com.brarevio.user.activity.SetPwdActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DebugMainActivity$3 implements View.OnClickListener {
    final DebugMainActivity activity;

    DebugMainActivity$3(DebugMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(activity, SetPwdActivity.class);
        // Extras are matched by their key string, so any reader of this flag must use hasPwd
        // exactly.
        intent.putExtra("hasPwd", true);
        // This uses a plain start, so unlike the login listener no result returns to the debug
        // activity.
        activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
