/*
 * Click handler that opens the welcome login screen from the debug activity and waits for a
 * result, inside the same instrumentation enter and exit hooks as the other listeners.
 */
package com.brarevio.user.debug;

import android.content.Intent;
import android.view.View;

import com.brarevio.user.Res;
import com.brarevio.user.activity.WelcomeLoginActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DebugMainActivity$2 implements View.OnClickListener {
    final DebugMainActivity activity;

    DebugMainActivity$2(DebugMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(activity, WelcomeLoginActivity.class);
        // With SINGLE_TOP, no second copy is launched if the login screen is already on top of the
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 519);
        // This is called straight after the start call so the animation pair applies to this
        // transition.
        activity.overridePendingTransition(Res.AnimRes.goto_down, Res.AnimRes.goto_up);
        NBSActionInstrumentation.onClickEventExit();
    }
}
