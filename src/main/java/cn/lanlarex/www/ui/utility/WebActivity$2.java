package cn.lanlarex.www.ui.utility;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class WebActivity$2
  implements TextView.OnEditorActionListener
{
  final WebActivity this$0;
  
  WebActivity$2(WebActivity activity)
  {
    this$0 = activity;
  }
  
  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    if (actionId == EditorInfo.IME_ACTION_SEND)
    {
      this.this$0.sendInputText();
      return true;
    }
    return false;
  }
}
