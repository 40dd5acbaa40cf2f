/*
 * Reads and deletes the HTTP log list, which is kept as one JSON string under the key log_list in
 * the HttpLog preferences file.
 */
package cn.lanlarex.www.httplog;

import android.content.Context;
import android.text.TextUtils;

import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.SPUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class HttpLogStore {

    public static ArrayList<HttpLogVo> loadLogs(Context context) {
        String jstr = (String) SPUtils.get(context, "HttpLog", "log_list", "");
        // A missing key yields the empty default, so both a missing and an empty value return null
        // rather than an empty list.
        if (TextUtils.isEmpty(jstr)) return null;
        Gson gson = GsonUtils.getGson();
        return gson.fromJson(jstr, new TypeToken<ArrayList<HttpLogVo>>() {
        }.getType());
    }

    public static void clearLogs(Context context) {
        SPUtils.remove(context, "HttpLog", "log_list");
    }
}
