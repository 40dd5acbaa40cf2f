/*
 * Lazily created singleton that builds report requests on the shared Retrofit instance through
 * ReportService.
 */
package com.brarevio.chatt;

import java.util.Map;

import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.businessbase.network.CommonParams;

public class ReportManager {

    private ReportService service;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ReportManager instance;
    private ReportManager() {
        service = RetrofitManager.getInstance().retrofit.create(ReportService.class);
    }
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null)
                    instance = new ReportManager();
            }
        }
        return instance;
    }

    public rx.Observable report(String targetId, String content) {
        Map<String, String> map = CommonParams.createCommonParams();
        // The request carries the common params, postId fixed to "0" and the given content as
        // reportContent.
        map.put("postId", String.valueOf(0));
        map.put("reportContent", content);
        // This returns the Retrofit Observable. With Retrofit's Rx adapter, no call is made until
        // it is subscribed.
        return service.report(map);
    }
}
