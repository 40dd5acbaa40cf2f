/*
 * Click handler that places a VerifyCodeFragment, built with fixed arguments, over the debug
 * activity's fragment_content container through one back-stack transaction.
 */
package com.brarevio.user.debug;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.brarevio.user.Res;
import com.brarevio.user.verify.VerifyCodeFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DebugMainActivity$4 implements View.OnClickListener {
    final DebugMainActivity activity;

    DebugMainActivity$4(DebugMainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        VerifyCodeFragment fragment = VerifyCodeFragment.newInstance("12", "1", 0, 0);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Because this uses add rather than replace, whatever already sits in fragment_content
        // stays beneath the new fragment.
        transaction.add(Res.IdRes.fragment_content, fragment, "VerifyFragment");
        // With this back-stack entry, Back pops the fragment instead of leaving the activity.
        transaction.addToBackStack("VerifyFragment");
        // The commit runs asynchronously and throws if the activity has already saved its state.
        transaction.commit();
        NBSActionInstrumentation.onClickEventExit();
    }
}
