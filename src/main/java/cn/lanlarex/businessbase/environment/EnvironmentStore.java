/*
 * Keeps the saved environments as one JSON array and the current base URL as a separate entry,
 * both in the EnvironmentFile preferences file. Entries are identified by base URL, compared
 * ignoring case. That comparison is how saving replaces duplicates and how the current entry is
 * looked up. applyEnvironment pushes an environment into the static UrlConstants fields and into
 * HttpConfig, then records it as current.
 */
package cn.lanlarex.businessbase.environment;

import android.content.Context;
import android.text.TextUtils;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.urhttp.HttpConfig;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.SPUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: EnvironmentStore
 * @Package cn.lanlarex.businessbase.environment
 */
public class EnvironmentStore {
    public final static String ENVIRONMENT_VO = "EnvironmentVo";
    public final static String ENVIRONMENT_FILE_NAME = "EnvironmentFile";
    public final static String ENVIRONMENT_URLS = "ENVIRONMENT_URLS";
    public final static String ENVIRONMENT_CURR = "ENVIRONMENT_CURR";

    /**
     * Always returns a new modifiable list, empty when parsing yields null, so callers can add to
     * it directly.
     */
    public static List<EnvironmentVo> getEnvironmentList(Context context) {
        String json = (String) SPUtils.get(context, ENVIRONMENT_FILE_NAME, ENVIRONMENT_URLS, "");
        List<EnvironmentVo> envirs = new ArrayList<>();
        List<EnvironmentVo> temps = GsonUtils.getGson().fromJson(json, new TypeToken<List<EnvironmentVo>>() {
        }.getType());
        if (temps != null) {
            envirs.addAll(temps);
        }
        return envirs;
    }

    public static void applyEnvironment(Context context, EnvironmentVo env) {
        if (env != null && !TextUtils.isEmpty(env.getUwBaseUrl())) {
            UrlConstants.baseUrl = env.getUwBaseUrl();
            UrlConstants.webBaseUrl = env.getUwWebBaseUrl();
            // The auth base URL becomes the backup URL, both here and in HttpConfig.
            UrlConstants.backupUrl = env.getUwAuthBaseUrl();
            UrlConstants.imgUrl = env.getImgUrl();
            // Runs only after all four fields hold the new values.
            UrlConstants.initUrls();
            HttpConfig.getInstance().setBaseUrl(UrlConstants.baseUrl).setBackupUrl(UrlConstants.backupUrl);
            // Recorded last, after the in-memory config. This stored base URL is what
            // getCurrentEnvironment and EnvironmentActivity match against.
            SPUtils.put(context, ENVIRONMENT_FILE_NAME, ENVIRONMENT_CURR, env.getUwBaseUrl());

        }
    }

    /**
     * Returns null when nothing is saved or when no entry matches the stored current URL.
     */
    public static EnvironmentVo getCurrentEnvironment(Context context) {
        List<EnvironmentVo> environments = getEnvironmentList(context);
        if (environments == null || environments.isEmpty()) return null;
        String url = (String) SPUtils.get(context, ENVIRONMENT_FILE_NAME, ENVIRONMENT_CURR, "");
        int index = indexOfUrl(environments, url);
        return index == -1 ? null : environments.get(index);
    }

    public static void saveEnvironment(Context context, EnvironmentVo env) {
        if (env == null) return;
        List<EnvironmentVo> environments = getEnvironmentList(context);
        if (environments == null) environments = new ArrayList<>();
        int index = indexOfUrl(environments, env.getUwBaseUrl());
        if (index < 0) {
            environments.add(env);
        } else {
            environments.set(index, env);
        }
        // The whole list is rewritten on every save.
        String json = GsonUtils.getGson().toJson(environments);
        SPUtils.put(context, ENVIRONMENT_FILE_NAME, ENVIRONMENT_URLS, json);
    }

    /**
     * Returns the first match ignoring case, or -1 when the list is null or the URL is empty.
     */
    private static int indexOfUrl(List<EnvironmentVo> environments, String url) {
        if (environments != null && !TextUtils.isEmpty(url)) {
            for (int i = 0; i < environments.size(); i++) {
                String item = environments.get(i).getUwBaseUrl();
                if (url.equalsIgnoreCase(item)) return i;
            }
        }
        return -1;
    }

}
