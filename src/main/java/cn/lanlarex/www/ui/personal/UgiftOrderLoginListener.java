/*
 * Opens the order screen for a grid position once the login check has passed. Position 4 opens the
 * refund list, and every other position opens the order list filtered by status.
 */
package cn.lanlarex.www.ui.personal;

import android.content.Intent;

import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.www.ui.buy.activity.OrderListActivity;
import cn.lanlarex.www.ui.buy.activity.RefundListActivity;

class UgiftOrderLoginListener implements LoginResultListener {

    final UgiftItemClickListener clickListener;
    final int position;

    UgiftOrderLoginListener(UgiftItemClickListener clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public void loginResultListener() {
        if (this.position == 4) {
            //售后
            Intent intent = new Intent(this.clickListener.fragment.getActivity(), RefundListActivity.class);
            intent.putExtra("order_cate", 2);
            this.clickListener.fragment.startActivity(intent);
            return;
        }
        Intent intent = new Intent(this.clickListener.fragment.getActivity(), OrderListActivity.class);
        intent.putExtra("source", 0);
        intent.putExtra("order_main", 0);
        intent.putExtra("order_cate", 2);
        // The status is one more than the position, so position 0 asks for status 1 and position 3
        // asks for status 4.
        intent.putExtra("order_status", this.position + 1);
        intent.putExtra("page_scroll", true);
        this.clickListener.fragment.getActivity().startActivity(intent);
    }
}
