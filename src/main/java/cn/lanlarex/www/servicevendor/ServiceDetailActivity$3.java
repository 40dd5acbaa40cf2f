/*
 * Click listener for paying. A logged-in user is sent to ServiceDetailPayActivity with the
 * activity's vendorInfo as a serializable extra under ServiceVendorInfo.TAG; otherwise the
 * activity's openLogin() is called.
 */
package cn.lanlarex.www.servicevendor;

import android.content.Intent;
import android.view.View;

import cn.lanlarex.www.login.UserInfo;
import cn.lanlarex.www.model.ServiceVendorResults;

class ServiceDetailActivity$3
  implements View.OnClickListener
{
  final ServiceDetailActivity activity;

  ServiceDetailActivity$3(ServiceDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    if (UserInfo.getInstance().isLoggedIn())
    {
      Intent i = new Intent(activity, ServiceDetailPayActivity.class);
      i.putExtra(ServiceVendorResults.ServiceVendorInfo.TAG, activity.vendorInfo);
      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(i);
    }
    else
    {
      activity.openLogin();
    }
  }
}
