/*
 * Click listener holding its WebBaseActivity: a click closes the activity, and the close is
 * wrapped by the enter and exit hooks of two instrumentation agents.
 */
package cn.lanlarex.businessbase.webview;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WebBaseActivity$2
  implements View.OnClickListener
{
  final WebBaseActivity activity;

  WebBaseActivity$2(WebBaseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  @Instrumented
  public void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    VdsAgent.onClick(this, view);
    this.activity.finish();
    // This exit hook pairs with the enter hook at the top of the method.
    NBSActionInstrumentation.onClickEventExit();
  }
}
