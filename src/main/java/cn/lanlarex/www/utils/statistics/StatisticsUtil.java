package cn.lanlarex.www.utils.statistics;

import com.baidu.mobstat.StatService;

import cn.lanlarex.www.LanlaRexApp;

/**
 * Reports a user action to the statistics service by its event id, with the id as label too.
 */
public class StatisticsUtil {

    public static void onEvent(String eventId) {
        StatService.onEvent(LanlaRexApp.getInstance(), eventId, eventId);
    }
}
