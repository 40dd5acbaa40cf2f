/*
 * String ResponseCallback holding its MyBillActivity; onResponse receives the body and takes no
 * action with it.
 */
package cn.lanlarex.www.ui.personal.activity;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;

class MyBillActivity$1 extends ResponseCallback<String> {
    final MyBillActivity activity;

    MyBillActivity$1(MyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
    }
}
