package cn.lanlarex.www.ui.personal.activity;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;

class MyBillActivity$1 extends ResponseCallback<String> {
    final MyBillActivity this$0;

    MyBillActivity$1(MyBillActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * The String response is ignored, and nothing reaches the activity.
     */
    @Override
    public void onResponse(String s) {
    }
}
