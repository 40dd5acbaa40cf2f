/*
 * Click listener for DebugMainActivity that starts BookScanActivity with one integer extra. This
 * makes it the only debug listener shown that passes data to the screen it opens.
 */
package com.brarevio.book.debug;

import android.content.Intent;
import android.view.View;

import com.brarevio.book.activity.BookScanActivity;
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
        // The explicit intent is built first so the extra can be added before startActivity runs.
        Intent intent = new Intent(this.activity, BookScanActivity.class);
        // Sends the integer 2 under the "book_type" key. Whatever reads this extra must use the
        // same key and read it as an int.
        intent.putExtra("book_type", 2);
        this.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
