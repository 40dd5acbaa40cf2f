/*
 * Watches text typed in the activity and, whenever exactly one "@" character is inserted, records
 * its start and end offsets on the activity and opens FindAtUserListActivity for a result with
 * request code 1031.
 */
package cn.lanlarex.www.ui.utility;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.lanlarex.www.ui.feed.activity.FindAtUserListActivity;

class WebActivity$3
  implements TextWatcher
{
  final WebActivity activity;
  
  WebActivity$3(WebActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void afterTextChanged(Editable editable) {}
  
  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // 输入单个 "@" 时打开选择用户页面
    if ((count == 1) && (TextUtils.equals(text.subSequence(start, start + count), "@")))
    {
      // For example, typing "@" at offset 5 gives start 5 and count 1, so the saved range is 5 to
      // 6; pasting "a@" gives count 2 and opens nothing.
      this.activity.atStartIndex = start;
      this.activity.atEndIndex = (start + count);
      Intent intent = new Intent(this.activity, FindAtUserListActivity.class);
      this.activity.startActivityForResult(intent, 1031);
    }
  }
}
