package cn.lanlarex.www.ui.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of an Alipay authorization, read from the map the Alipay auth call returns
 * ("resultStatus", "result", "memo"). The "result" text is a list of key="value" pairs joined
 * with '&', from which result_code and auth_code are taken.
 */
public class AliPayAuthResultVo {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult      the map handed back by the auth call
     * @param removeBrackets true to strip the quotes around each value, e.g. "200" becomes 200
     */
    public AliPayAuthResultVo(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        String result = null;
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        if (result == null) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            }
        }
    }

    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.replaceFirst("\"", "");
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    private String getValue(String header, String data) {
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
