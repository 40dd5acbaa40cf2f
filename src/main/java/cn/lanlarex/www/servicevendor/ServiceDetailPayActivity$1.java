/*
 * Click listener bound to a ServiceDetailPayActivity; its onClick returns immediately with no
 * effect.
 */
package cn.lanlarex.www.servicevendor;

import android.view.View;

class ServiceDetailPayActivity$1
implements android.view.View.OnClickListener
{
  final ServiceDetailPayActivity activity;

  ServiceDetailPayActivity$1(ServiceDetailPayActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {}
}
