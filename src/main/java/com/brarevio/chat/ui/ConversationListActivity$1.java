package com.brarevio.chat.ui;

import android.view.MotionEvent;
import android.view.View;

class ConversationListActivity$1
  implements View.OnTouchListener
{
  final ConversationListActivity this$0;

  ConversationListActivity$1(ConversationListActivity paramConversationListActivity) {
    this$0 = paramConversationListActivity;
  }

  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (this$0.gestureDetector != null)
      this$0.gestureDetector.onTouchEvent(paramMotionEvent);
    return false;
  }
}
