/*
 * Reports a parsed JSON result, or the failed request with its exception.
 */
package cn.lanlarex.www.service;

import com.squareup.okhttp.Request;
import org.json.JSONObject;

public interface Callback {
    void onSuccess(JSONObject jsonObject);
    void onFailure(Request request, Exception e);
}
