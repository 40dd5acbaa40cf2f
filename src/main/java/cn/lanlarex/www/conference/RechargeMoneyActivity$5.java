/*
 * Watches the custom amount field: typing unchecks all four preset amount buttons and makes the
 * typed text the recharge amount.
 */
package cn.lanlarex.www.conference;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RechargeMoneyActivity$5 implements TextWatcher {
    final RechargeMoneyActivity activity;

    RechargeMoneyActivity$5(RechargeMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field changes nothing, so clearing the text keeps the last amount.
        if (!TextUtils.isEmpty(s)) {
            activity.money100RB.setChecked(false);
            activity.money200RB.setChecked(false);
            activity.money500RB.setChecked(false);
            activity.money1000RB.setChecked(false);
            // The reset comes first so that text which does not parse, such as "12a", leaves 0.0
            // rather than the earlier preset amount.
            activity.rechargeMoney = 0.0;
            activity.parseRechargeMoney(s + "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
