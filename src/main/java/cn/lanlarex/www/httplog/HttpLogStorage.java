/*
 * Reads and clears the HTTP log list kept as a JSON string in shared preferences. The list is
 * stored under file "HttpLog" and key "log_list", and getLogs deserializes it with a TypeToken for
 * ArrayList of HttpLogVo.
 */
package cn.lanlarex.www.httplog;

import android.content.Context;
import android.text.TextUtils;

import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.SpUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;

@NBSInstrumented
public class HttpLogStorage {

    public static ArrayList<HttpLogVo> getLogs(Context context) {
        String logs = (String) SpUtils.get(context, "HttpLog", "log_list", "");
        // A missing or empty entry yields null rather than an empty list, so callers must check
        // for null.
        if (TextUtils.isEmpty(logs)) {
            return null;
        }
        Gson gson = GsonUtils.getGson();
        Type type = new TypeToken<ArrayList<HttpLogVo>>() {
        }.getType();
        // For any non-null Gson the instanceof test holds, so parsing goes through the NBS
        // instrumented fromJson.
        ArrayList<HttpLogVo> result = (ArrayList<HttpLogVo>) (!(gson instanceof Gson) ? gson.fromJson(logs, type)
                : NBSGsonInstrumentation.fromJson(gson, logs, type));
        return result;
    }

    public static void clearLogs(Context context) {
        // After removal, getLogs returns null until new logs are saved.
        SpUtils.remove(context, "HttpLog", "log_list");
    }
}
