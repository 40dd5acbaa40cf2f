/*
 * Updates the recharge screen on the handler's thread from the codes that the activity's request
 * callbacks post. Codes 3 and 6 show an error toast, 4 and 7 show the personal or company balance
 * read from the activity, and 5 opens the payment screen.
 */
package cn.lanlarex.www.conference;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import cn.lanlarex.www.AppConfig;
import cn.lanlarex.www.R;

class RechargeMoneyActivity$1 extends Handler {
    final RechargeMoneyActivity activity;

    RechargeMoneyActivity$1(RechargeMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 3:
            case 6:
                // message.obj is the server's error code, or null when the request failed or its
                // reply could not be parsed.
                activity.showErrorToast(activity, (String) message.obj);
                break;
            case 4:
                ((TextView) activity.findViewById(R.id.recharge_money_left_money_tv))
                        .setText(AppConfig.currencySymbol + "" + activity.moneyLeft);
                break;
            case 5:
                activity.openOrderPayment();
                break;
            case 7:
                ((TextView) activity.findViewById(R.id.recharge_money_com_left_money_tv))
                        .setText(AppConfig.currencySymbol + "" + activity.comBalance);
                break;
            default:
                break;
        }
    }
}
