/*
 * Handles the company balance reply. On status "Y" it stores results.account_val in comBalance and
 * posts message 7 so the handler shows it in the company balance view; any other status posts
 * message 3 with the error code.
 */
package cn.lanlarex.www.conference;

import cn.lanlarex.www.service.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeMoneyActivity$8 implements ResponseCallback {
    final RechargeMoneyActivity activity;

    RechargeMoneyActivity$8(RechargeMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception error) {
        activity.handler.obtainMessage(3, null).sendToTarget();
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject resultJson = new JSONObject(result);
            String status = resultJson.getString("status");
            String errorCode = resultJson.getString("errorCode");
            if ("Y".equals(status)) {
                activity.comBalance = resultJson.getJSONObject("results").getDouble("account_val");
                activity.handler.obtainMessage(7).sendToTarget();
            } else {
                activity.handler.obtainMessage(3, errorCode).sendToTarget();
            }
        } catch (JSONException e) {
            // A reply that lacks any key read above ends here, which keeps comBalance unchanged.
            activity.handler.obtainMessage(3, null).sendToTarget();
            e.printStackTrace();
        }
    }
}
