/*
 * Click listener that opens CommentWebActivity for the vendor's outside link. It passes the link
 * as WEB_URL and the navigation name as WEB_TITLE, both read from the activity's vendorInfo when
 * the click happens.
 */
package cn.lanlarex.www.servicevendor;

import android.content.Intent;
import android.view.View;

import cn.lanlarex.www.common.CommentWebActivity;

class ServiceDetailActivity$2
  implements View.OnClickListener
{
  final ServiceDetailActivity activity;

  ServiceDetailActivity$2(ServiceDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    Intent i = new Intent(activity, CommentWebActivity.class);
    i.putExtra("WEB_URL", activity.vendorInfo.getNavigation_member_link_outside());
    i.putExtra("WEB_TITLE", activity.vendorInfo.getNavigation_name());
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(i);
  }
}
