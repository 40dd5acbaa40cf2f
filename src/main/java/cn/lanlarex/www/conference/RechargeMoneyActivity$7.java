/*
 * Handles the personal balance reply. On status "Y" it stores results.account_val in moneyLeft and
 * posts message 4 so the handler shows it; otherwise it posts message 3 with the error code.
 */
package cn.lanlarex.www.conference;

import cn.lanlarex.www.service.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeMoneyActivity$7 implements ResponseCallback {
    final RechargeMoneyActivity activity;

    RechargeMoneyActivity$7(RechargeMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception error) {
        // A network failure posts 3 with no error code and leaves moneyLeft unchanged.
        activity.handler.obtainMessage(3, null).sendToTarget();
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject resultJson = new JSONObject(result);
            String status = resultJson.getString("status");
            String errorCode = resultJson.getString("errorCode");
            if ("Y".equals(status)) {
                activity.moneyLeft = resultJson.getJSONObject("results").getDouble("account_val");
                activity.handler.obtainMessage(4).sendToTarget();
            } else {
                activity.handler.obtainMessage(3, errorCode).sendToTarget();
            }
        } catch (JSONException e) {
            // A reply that lacks status, errorCode, results or account_val also lands here, which
            // keeps moneyLeft unchanged and posts 3 with null.
            activity.handler.obtainMessage(3, null).sendToTarget();
            e.printStackTrace();
        }
    }
}
