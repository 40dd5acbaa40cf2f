/*
 * Listens for editor actions on a text field and, when the keyboard's send action fires, calls the
 * activity's sendInputText and consumes the event.
 */
package cn.lanlarex.www.ui.utility;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class WebActivity$2
  implements TextView.OnEditorActionListener
{
  final WebActivity activity;
  
  WebActivity$2(WebActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    if (actionId == EditorInfo.IME_ACTION_SEND)
    {
      this.activity.sendInputText();
      return true;
    }
    return false;
  }
}
