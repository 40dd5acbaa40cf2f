package cn.lanlarex.www.conference;

import android.widget.CompoundButton;

import cn.lanlarex.www.R;

/**
 * Shared by the four preset buttons. It restyles each button and, when one is checked, takes its
 * label as the amount.
 */
class RechargeMoneyActivity$6 implements CompoundButton.OnCheckedChangeListener {
    final RechargeMoneyActivity activity;

    RechargeMoneyActivity$6(RechargeMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setTextColor(activity.getResources().getColor(R.color.title_bar_color));
            buttonView.setBackgroundResource(R.drawable.shape_orange_line_rectange);
            // The label goes through parseRechargeMoney, which strips "￥", so "￥200" sets 200.0. A
            // label that does not parse leaves rechargeMoney as it was.
            activity.parseRechargeMoney(buttonView.getText().toString());
        } else {
            buttonView.setTextColor(activity.getResources().getColor(R.color.grey_light));
            buttonView.setBackgroundResource(R.drawable.shape_grey_line_rectange);
        }
    }
}
