/*
 * Item-click listener for the share grid. Position 0 shares to the WeChat timeline and position 1
 * to a chat, each only when the WeChat app is installed; otherwise a toast asks for the install.
 * Other positions do nothing.
 */
package cn.lanlarex.www.thirdshare;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.lanlarex.www.R;

class ThirdSharePopActivity$2
  implements AdapterView.OnItemClickListener
{
  final ThirdSharePopActivity activity;

  ThirdSharePopActivity$2(ThirdSharePopActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    switch (position)
    {
      default: 
        break;
      case 0: 
        if (activity.wxApi.isWXAppInstalled())
        {
          // Timeline sharing also needs the installed app's supported API level to be at least the
          // SDK's MIN_SDK_INT; a lower level gets the version-too-low toast.
          if ((activity.wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT)) {
            activity.shareToTimeline();
          } else {
                    Toast.makeText(activity, R.string.wx_version_low, Toast.LENGTH_SHORT).
						    show();
          }
        }
        else {
                Toast.makeText(activity, R.string.install_wx_first, Toast.LENGTH_SHORT).
					    show();
        }
        break;
      case 1: 
        if (activity.wxApi.isWXAppInstalled()) {
          activity.shareToFriends();
        } else {
                Toast.makeText(activity, R.string.install_wx_first, Toast.LENGTH_SHORT).
					    show();
        }
            break;
    }
  }
}
