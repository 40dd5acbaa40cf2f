/*
 * Click listener for DebugMainActivity that opens BookMainActivity through an explicit intent
 * built from the held activity. It uses the same VdsAgent hook and NBS enter/exit bracket as the
 * other debug listeners.
 */
package com.brarevio.book.debug;

import android.content.Intent;
import android.view.View;

import com.brarevio.book.activity.BookMainActivity;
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
        // The held activity is both the intent's context and the caller of startActivity. No
        // extras are attached, so BookMainActivity starts with an empty intent.
        this.activity.startActivity(new Intent(this.activity, BookMainActivity.class));
        NBSActionInstrumentation.onClickEventExit();
    }
}
