/*
 * Sets the activity's order type from whichever account radio button becomes checked:
 * "PERSONAL_CASH" or "COMPANY_CASH". submitRecharge sends that value with the order.
 */
package cn.lanlarex.www.conference;

import android.widget.CompoundButton;

import cn.lanlarex.www.R;

class RechargeMoneyActivity$2 implements CompoundButton.OnCheckedChangeListener {
    final RechargeMoneyActivity activity;

    RechargeMoneyActivity$2(RechargeMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // Unchecking is ignored, so the value follows the button that was checked last.
        if (checked) {
            if (buttonView.getId() == R.id.recharge_individual_rb) {
                activity.orderType = "PERSONAL_CASH";
            } else if (buttonView.getId() == R.id.recharge_company_rb) {
                activity.orderType = "COMPANY_CASH";
            }
        }
    }
}
