/*
 * Click listener that closes the share popup by finishing the ThirdSharePopActivity it was built
 * with.
 */
package cn.lanlarex.www.thirdshare;

import android.view.View;

class ThirdSharePopActivity$1
  implements View.OnClickListener
{
  final ThirdSharePopActivity activity;

  ThirdSharePopActivity$1(ThirdSharePopActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    activity.finish();
  }
}
