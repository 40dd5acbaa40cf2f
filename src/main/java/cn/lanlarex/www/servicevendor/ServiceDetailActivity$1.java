/*
 * Response callback bound to a ServiceDetailActivity through its constructor. Its success and
 * failure handlers both return at once without acting.
 */
package cn.lanlarex.www.servicevendor;

import cn.lanlarex.www.service.ResponseCallback;

class ServiceDetailActivity$1
implements ResponseCallback
{
 final ServiceDetailActivity activity;

 ServiceDetailActivity$1(ServiceDetailActivity activity) {
   this.activity = activity;
 }
 
 @Override
 public void onFailure(Exception ex) {}
 
 @Override
 public void onSuccess(String result) {}
}
