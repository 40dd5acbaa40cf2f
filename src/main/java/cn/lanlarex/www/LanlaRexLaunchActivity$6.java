/*
 * Parses the update-info response and reports to updateHandler. It sends message 1 after storing
 * the parsed version info when status is "Y", and message 2 for any other status, a request error
 * or malformed JSON.
 */
package cn.lanlarex.www;

import cn.lanlarex.www.model.UpdateResults;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class LanlaRexLaunchActivity$6
implements ResponseCallback {

	LanlaRexLaunchActivity$6(LanlaRexLaunchActivity activity) {
		this.activity = activity;
	}

	public void onError(Exception exception) {
		activity.updateHandler.obtainMessage(2, null).sendToTarget();
	}

	public void onSuccess(String result) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(result);
			String status = jsonObject.getString("status");
			// getString throws JSONException when errorCode is absent, so a response without it
			// goes to message 2 even when status is "Y".
			String errorCode = jsonObject.getString("errorCode");
			if ("Y".equals(status)) {
				activity.versionInfo = (new Gson()).fromJson(result,
						UpdateResults.class).getResults();
				activity.updateHandler.obtainMessage(1).sendToTarget();
			} else {
				activity.updateHandler.obtainMessage(2, errorCode).sendToTarget();
			}
		} catch (JSONException e) {
			activity.updateHandler.obtainMessage(2, null).sendToTarget();
			e.printStackTrace();
		}
	}

	private final LanlaRexLaunchActivity activity;
}
