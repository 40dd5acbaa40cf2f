/*
 * Handles the reply to the recharge order request and reports the outcome to the activity's
 * handler: message 5 opens payment on success, and message 6 is posted otherwise.
 */
package cn.lanlarex.www.conference;

import cn.lanlarex.www.model.OrderSubmitResult;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeMoneyActivity$4 implements ResponseCallback {
    final RechargeMoneyActivity activity;

    RechargeMoneyActivity$4(RechargeMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception error) {
        activity.handler.obtainMessage(6, null).sendToTarget();
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject resultJson = new JSONObject(result);
            String status = resultJson.getString("status");
            // errorCode is read before status is checked, so a reply that lacks either key throws
            // and ends in the catch, which posts 6 with null.
            String errorCode = resultJson.getString("errorCode");
            if ("Y".equals(status)) {
                // Gson parses the whole reply again into OrderSubmitResult, and only its results
                // part is kept.
                activity.orderSubmitInfo = new Gson().fromJson(result, OrderSubmitResult.class).getResults();
                activity.handler.obtainMessage(5).sendToTarget();
            } else {
                activity.handler.obtainMessage(6, errorCode).sendToTarget();
            }
        } catch (JSONException e) {
            activity.handler.obtainMessage(6, null).sendToTarget();
            e.printStackTrace();
        }
    }
}
