package cn.lanlarex.www.utils;

import android.content.Context;

import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.ui.model.OpenDoorLogVo;

/**
 * Builds door-open log entries and keeps the ones that could not be sent, so the next upload of
 * pending logs includes them.
 */
public class AppLogUtils {

    /**
     * An entry stamped with the current time; the device code is the door's MAC.
     */
    public static OpenDoorLogVo createDeviceOpenLog(Context context, String mac, String mobile, int openType, int openStatus, String openResult) {
        OpenDoorLogVo vo = new OpenDoorLogVo();
        vo.setMobile(mobile);
        vo.setDeviceCode(mac);
        vo.setOpenType(openType);
        vo.setOpenStatus(openStatus);
        vo.setOpenTimeLong(System.currentTimeMillis());
        vo.setOpenResult(openResult);
        return vo;
    }

    /**
     * Appended to the stored pending door logs.
     */
    public static void addDeviceOpenLog(OpenDoorLogVo vo) {
        HomeManager.getInstance().addOpenLog(vo);
    }
}
