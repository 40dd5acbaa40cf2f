/*
 * Editor listener for the activity's input field: on the send action it puts the typed text into
 * an Intent, hands it to the web fragment if one is attached, and then messages the activity's
 * handler.
 */
package cn.lanlarex.businessbase.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class WebBaseActivity$3
  implements TextView.OnEditorActionListener
{
  final WebBaseActivity activity;

  WebBaseActivity$3(WebBaseActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    if (actionId == EditorInfo.IME_ACTION_SEND)
    {
      Intent intent = new Intent();
      intent.putExtra("inputTextContent", this.activity.inputView.getText().toString());
      if (this.activity.fragment != null)
      {
        // The typed text reaches every web callback handler as a result with RESULT_OK for
        // request code 13.
        this.activity.fragment.dispatchResult(13, Activity.RESULT_OK, intent);
        this.activity.fragment.dispatchInputContextResult();
      }
      // Message 15 goes out even when no fragment is attached.
      this.activity.handler.sendEmptyMessage(15);
      return true;
    }
    // Other actions return false, so the editor's default handling still runs.
    return false;
  }
}
