/*
 * Submits a recharge order when the next button is tapped, once the current amount passes through
 * parseRechargeMoney; for example, 200.0 becomes "200.0" and parses back to 200.0.
 */
package cn.lanlarex.www.conference;

import android.view.View;

class RechargeMoneyActivity$3 implements View.OnClickListener {
    final RechargeMoneyActivity activity;

    RechargeMoneyActivity$3(RechargeMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.parseRechargeMoney(activity.rechargeMoney + "")) {
            activity.submitRecharge();
        }
    }
}
