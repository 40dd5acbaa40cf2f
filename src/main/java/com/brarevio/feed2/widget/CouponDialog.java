package com.brarevio.feed2.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.www.R;

import com.brarevio.feed2.beans.MeetingCouponVo;

/**
 * Tells the user that a post earned a coupon: shows the coupon batch's name and a confirm button.
 * Confirm closes the dialog, then runs the listener set with setOnConfirmClickListener.
 */
public class CouponDialog extends Dialog {

    private final TextView couponName;
    private View.OnClickListener confirmListener;

    public CouponDialog(Context context) {
        super(context);
        setContentView(R.layout.feed_coupon_dialog);
        couponName = (TextView) findViewById(R.id.tv_coupon_dialog_name);
        findViewById(R.id.tv_coupon_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
    }

    /**
     * A null batch leaves the name empty.
     */
    public void setCouponBatch(MeetingCouponVo couponBatch) {
        couponName.setText(couponBatch == null ? null : couponBatch.getCouponName());
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
