/*
 * Fills a request parameter map with four default entries ("source", "channel", "version" and
 * "lang") and keeps any value the caller already put under one of those keys. createCommonParams
 * and the five methods after it each build a new HashMap, so changing one result never affects
 * another.
 */
package cn.lanlarex.businessbase.network;

import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.businessbase.language.LanguageUtils;
import cn.lanlarex.www.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    /**
     * 增加公共参数
     */
    public static void addCommonParams(Map<String, String> params) {
        // Each default is written only when the key is missing, so a caller's own value always
        // wins. A null map throws NullPointerException here.
        if (!params.containsKey("source")) {
            params.put("source", "app");
        }
        if (!params.containsKey("channel")) {
            params.put("channel", "3");
        }
        if (!params.containsKey("version")) {
            // Dots become underscores, so version name "2.3.1" is sent as "2_3_1".
            params.put("version", AppUtils.getVersionName(BaseApplicationConfig.getInstance().getContext()).replace(".", "_"));
        }
        if (!params.containsKey("lang")) {
            // The current locale's toString() is mapped by LanguageUtils before it is sent.
            params.put("lang", LanguageUtils.resolveLanguageCode(LanguageManager.getCurrentLocale(BaseApplicationConfig.getInstance().getContext()).toString()));
        }
    }

    /**
     * 创建通用的公共参数
     *
     * @return 包含公共参数的Map
     */
    public static Map<String, String> createCommonParams() {
        Map<String, String> params = new HashMap<>();
        addCommonParams(params);
        return params;
    }

    // The same new map of common parameters, under the other names callers use.

    public static Map<String, String> create() {
        return createCommonParams();
    }

    public static Map<String, String> defaultParams() {
        return createCommonParams();
    }

    public static Map<String, String> getDefaultParams() {
        return createCommonParams();
    }

    public static Map<String, String> getParams() {
        return createCommonParams();
    }

    public static Map<String, String> get() {
        return createCommonParams();
    }

}
