/*
 * Static helpers over Android SharedPreferences. The generic saveX/getX pairs keep each value type
 * in its own preference file, so one key name can hold a boolean, an int, a string and a long
 * without clashing, and reads of absent keys return false, 0 or "". The public key constants name
 * entries in these files. Feature helpers use their own files or build on saveString/getString,
 * such as the cart tick record, which stores comma-terminated ids plus a timestamp and uses
 * DateHandleZutil to keep them for the current day only. Writes go through commit(); only the map
 * helper uses apply().
 */
package com.galnenia.urworkzkingutils.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.lanlarex.www.utils.GsonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SP 对接工具类
 */


public class SpHandleZutil {

    // 蓝牙Key名称
    public static String bluetoothDoorName = "Bluetooth_Door_Name"; // 门锁名称
    public static String currentDate = "Current_Date"; // 当前校验的时间
    public static String openDoorCount = "Open_Door_Count"; // 校验开门失败次数
    public static String countDownStarted = "CountDown_Started"; // 是否已经开始倒计时
    public static String bluetoothPermissionStartTime = "Bluetooth_Permission_Start_Time"; // 开门授权当前时间
    public static String bluetoothPermissionVersion = "Bluetooth_Permission_Version"; // 当前授权码版本号

    /**
     * Holds the comma-joined phone numbers inside the PHONE_LIST file, written by savePhone and
     * split again by getPhoneList.
     */
    public static String phoneList = "Phone_List"; // 手机信息集合
    public static String smsUpdatePwdUsed = "Sms_UpdatePwd_Used"; // 验证码规则：修改密码
    public static String smsLoginUsed = "Sms_Login_Used"; // 验证码规则：登陆
    public static String smsLogoutUsed = "Sms_Logout_Used"; // 验证码规则：注册
    public static String smsFindPwdUsed = "Sms_FindPwd_Used"; // 验证码规则：找回密码
    public static String smsErrorMore = "Sms_Error_More"; // 验证码规则：频错次数过多
    public static String smsType = "Sms_Type"; // 验证码规则：验证码类型

    /**
     * These four keys live only in the LOCATION_MSG file; latitude and longitude are kept as
     * strings there.
     */
    public static String locationCityName = "city_name"; // 城市名称
    public static String locationCityCode = "city_code"; // 城市编码
    public static String locationCityLat = "city_lat"; // 城市纬度
    public static String locationCityLng = "city_lng"; // 城市经度
    public static String communityAreas = "community_areas"; // 城市待选区域配置

    public static String selectedWorkstageId = "selected_workstage_id"; // 切换空间
    public static String selectedMap = "selected_map"; // 切换地图

    public static String shareWebsiteList = "Share_Website_List"; // 分享微型网址
    /**
     * Written together with countdownRemaining by saveCountdownMsg so getCountdownRemaining can
     * subtract the time passed since the save.
     */
    public static String quitTime = "Quit_Time"; // 退出后台时间点
    public static String countdownRemaining = "Countdown_Remaining"; // 支付倒计时剩余时间
    public static String shareMsg = "Share_Msg"; //  分享数据对接模型
    public static String shareMsgPoster = "Share_Msg_Poster"; //  分享海报数据对接模型
    public static String shareMsgPosterII = "Share_Msg_Poster_II"; //  分享海报数据对接模型
    public static final String sharePosterSharecode = "share_poster_sharecode"; //  分享海报数据对接模型

    /**
     * Stored through saveString as ids each followed by a comma, e.g. "3,17,", with
     * shopCartTickTime recording when the list last changed.
     */
    public static String shopCartTickIds = "Shop_Cart_Tick_Ids"; // 购物车已选Ids
    public static String shopCartTickTime = "Shop_Cart_Tick_Time"; // 购物车已选Ids的记录时间

    /**
     * Each saved code is appended with a trailing comma, e.g. "A,B,".
     */
    public static String advCode = "adv_code"; // 存放查看的广告编码“,”分隔
    public static String quotationVersion = "Quotation_Version"; // 存放报价更新版本号
    public static String quotationUpdate = "Quotation_Update"; // 存放报价更新值
    public static String isLoginShow = "is_login_show";

    /**
     * Read by WXZutil through getString; the stored text is passed to AESUtils.decodeApplets
     * before being parsed.
     */
    public static String appletsMsg = "applets_msg";
    public static String htmlAwakeSkuPopType = "Html_Awake_Sku_Pop_Type";

    // Boolean类型的缓存
    public static void saveBoolean(Context mContext, String key, boolean value) {
        // commit() writes synchronously on the calling thread; its boolean result is not used.
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("BOOLEAN_DATA", Context.MODE_PRIVATE).edit();
        preferences.putBoolean(key, value);
        preferences.commit();
    }

    public static boolean getBoolean(Context mContext, String key) {
        // An absent key reads as false; getInt and getLong fall back to 0, getString to "".
        return mContext.getSharedPreferences("BOOLEAN_DATA", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    // Integer类型的缓存
    public static void saveInt(Context mContext, String key, int value) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("INT_DATA", Context.MODE_PRIVATE).edit();
        preferences.putInt(key, value);
        preferences.commit();
    }

    public static int getInt(Context mContext, String key) {
        return mContext.getSharedPreferences("INT_DATA", Context.MODE_PRIVATE).getInt(key, 0);
    }

    // String类型的缓存
    public static void saveString(Context mContext, String key, String value) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("STRING_DATA", Context.MODE_PRIVATE).edit();
        preferences.putString(key, value);
        preferences.commit();
    }

    public static String getString(Context mContext, String key) {
        return mContext.getSharedPreferences("STRING_DATA", Context.MODE_PRIVATE).getString(key, "");
    }

    // Long类型的缓存
    public static void saveLong(Context mContext, String key, long value) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("LONG_DATA", Context.MODE_PRIVATE).edit();
        preferences.putLong(key, value);
        preferences.commit();
    }

    public static long getLong(Context mContext, String key) {
        return mContext.getSharedPreferences("LONG_DATA", Context.MODE_PRIVATE).getLong(key, 0);
    }

    // 个人认证状态
    public static void saveVerifyStatus(Context mContext, boolean value) {
        // Kept apart from the generic boolean file under the fixed key "isVerify".
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("USER_ISVERIFY", Context.MODE_PRIVATE).edit();
        preferences.putBoolean("isVerify", value);
        preferences.commit();
    }

    public static boolean getVerifyStatus(Context mContext) {
        return mContext.getSharedPreferences("USER_ISVERIFY", Context.MODE_PRIVATE).getBoolean("isVerify", false);
    }

    // 保存定位位置信息
    public static void saveLocationMsg(Context mContext, String cityName, String cityCode, double cityLat, double cityLng) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("LOCATION_MSG", Context.MODE_PRIVATE).edit();
        // Clearing first leaves the file with only the four entries written here.
        preferences.clear();
        preferences.putString(locationCityName, cityName);
        preferences.putString(locationCityCode, cityCode);
        preferences.putString(locationCityLat, String.valueOf(cityLat));
        preferences.putString(locationCityLng, String.valueOf(cityLng));
        preferences.commit();
    }

    public static String getLocationMsg(Context mContext, String valueKey) {
        String value = "";
        // Latitude and longitude default to "0.0" so callers that parse them get 0.0; every other
        // key defaults to "".
        if (valueKey.equals(locationCityLat) || valueKey.equals(locationCityLng)) {
            value = "0.0";
        }
        return mContext.getSharedPreferences("LOCATION_MSG", Context.MODE_PRIVATE).getString(valueKey, value);
    }

    // 保存分享微信网址列表

    public static void saveShareWebsiteList(Context mContext, String value) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("SHARE_WEBSITE_LIST", Context.MODE_PRIVATE).edit();
        // The file holds only this one comma-joined string after each save.
        preferences.clear();
        preferences.putString(shareWebsiteList, value);
        preferences.commit();
    }

    public static List<String> getShareWebsiteList(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("SHARE_WEBSITE_LIST", Context.MODE_PRIVATE);
        List<String> list = new ArrayList<>();
        String str = sp.getString(shareWebsiteList, "");
        if (!TextUtils.isEmpty(str)) {
            // Arrays.asList returns a fixed-size list, so add or remove on a non-empty result
            // throws UnsupportedOperationException, while the empty case returns a growable
            // ArrayList.
            list = Arrays.asList(str.split(","));
        }
        return list;
    }

    // 保存支付倒计时剩余时间及退出时间点

    public static void saveCountdownMsg(Context mContext, int countdownRemaining) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("COUNTDOWN_TIME", Context.MODE_PRIVATE).edit();
        preferences.putInt(SpHandleZutil.countdownRemaining, countdownRemaining);
        // The save time is stored with the seconds so the reader can deduct time spent away.
        preferences.putLong(quitTime, System.currentTimeMillis());
        preferences.commit();
    }

    public static int getCountdownRemaining(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("COUNTDOWN_TIME", Context.MODE_PRIVATE);
        int seconds = sp.getInt(SpHandleZutil.countdownRemaining, 0);
        long quitTime = sp.getLong(SpHandleZutil.quitTime, 0);
        long nowTime = System.currentTimeMillis();
        if (seconds != 0) {
            // Elapsed milliseconds are floored to seconds, e.g. 300 seconds saved and read 125400
            // ms later gives 300 - 125 = 175; a stored 0 stays 0 whatever the time.
            seconds = (int) (seconds - (nowTime - quitTime) / 1000);
        }
        if (seconds < 0) {
            // Results below zero clamp to 0, e.g. 60 seconds saved and read 90 s later.
            seconds = 0;
        }
        return seconds;
    }

    // 保存分享首页数据模型

    public static void saveShareMsg(Context mContext, String shareMsg, String value) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("WEBVIEW_SHARE", Context.MODE_PRIVATE).edit();
        // A null or empty key falls back to the shareMsg constant; getShareMsg applies the same
        // fallback, so both calls with the same argument reach the same entry.
        preferences.putString(!TextUtils.isEmpty(shareMsg) ? shareMsg : SpHandleZutil.shareMsg, value);
        preferences.commit();
    }

    public static String getShareMsg(Context mContext, String shareMsg) {
        SharedPreferences sp = mContext.getSharedPreferences("WEBVIEW_SHARE", Context.MODE_PRIVATE);
        return sp.getString(TextUtils.isEmpty(shareMsg) ? SpHandleZutil.shareMsg : shareMsg, "");
    }

    // 保存分享海报数据模型

    public static void saveSharePosterMsg(Context mContext, String shareMsg, String value) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("WEBVIEW_SHARE_POSTER", Context.MODE_PRIVATE).edit();
        // Same fallback as saveShareMsg, using shareMsgPoster in its own file.
        preferences.putString(!TextUtils.isEmpty(shareMsg) ? shareMsg : SpHandleZutil.shareMsgPoster, value);
        preferences.commit();
    }

    public static String getSharePosterMsg(Context mContext, String shareMsg) {
        SharedPreferences sp = mContext.getSharedPreferences("WEBVIEW_SHARE_POSTER", Context.MODE_PRIVATE);
        return sp.getString(TextUtils.isEmpty(shareMsg) ? SpHandleZutil.shareMsgPoster : shareMsg, "");
    }

    public static void saveSharePosterMsgII(Context mContext, String shareMsg, String value) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("WEBVIEW_SHARE_POSTER_II", Context.MODE_PRIVATE).edit();
        // Same fallback again, with shareMsgPosterII in a third file.
        preferences.putString(!TextUtils.isEmpty(shareMsg) ? shareMsg : SpHandleZutil.shareMsgPosterII, value);
        preferences.commit();
    }

    public static String getSharePosterMsgII(Context mContext, String shareMsg) {
        SharedPreferences sp = mContext.getSharedPreferences("WEBVIEW_SHARE_POSTER_II", Context.MODE_PRIVATE);
        return sp.getString(TextUtils.isEmpty(shareMsg) ? SpHandleZutil.shareMsgPosterII : shareMsg, "");
    }


    // 保存本次登录的所有手机号

    public static void savePhone(Context mContext, String phone) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("PHONE_LIST", Context.MODE_PRIVATE).edit();
        List<String> phoneList = getPhoneList(mContext);
        // The existing numbers, with empty entries already dropped, are re-joined and the new one
        // is appended, e.g. "a,b" plus "c" gives "a,b,c"; nothing stops the same number being
        // stored twice.
        List<Object> list = Arrays.asList(phoneList.toArray());
        StringBuffer sb = new StringBuffer();
        for (Object s : list) {
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append((String) s);
        }
        // When the list is empty this writes ",c"; the leading empty piece is removed again when
        // read.
        preferences.putString(SpHandleZutil.phoneList, sb.toString() + "," + phone);
        preferences.commit();
    }

    public static List<String> getPhoneList(Context mContext) {
        // split drops trailing empty pieces but keeps a leading one, which removeAll below
        // discards along with any other empty entries.
        String[] temp = mContext.getSharedPreferences("PHONE_LIST", Context.MODE_PRIVATE).getString(SpHandleZutil.phoneList, "").trim().split(",");
        List<String> list = new ArrayList<>(Arrays.asList(temp));
        String[] strings = {"", null};
        list.removeAll(Arrays.asList(strings));
        return list;
    }

    // 清除手机号记录

    public static void clearPhoneNotes(Context mContext) {
        SharedPreferences.Editor preferences = mContext.getSharedPreferences("PHONE_LIST", Context.MODE_PRIVATE).edit();
        preferences.clear();
        preferences.commit();
    }

    // 购物车已选记录（仅当天有效）

    public static String getTickRecord(Context mContext) {
        String tickIds = "";
        String tickRecordTime = getString(mContext, shopCartTickTime);
        try {
            // Ids are returned only when the stored time is today; an older time wipes both keys.
            // If isToday throws ParseException the stored data stays as is and "" is returned.
            if (DateHandleZutil.isToday(tickRecordTime)) {
                tickIds = getString(mContext, shopCartTickIds);
            } else {
                clearTickRecord(mContext);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tickIds;
    }

    public static void saveTickRecord(Context mContext, int id) {
        String ids = getString(mContext, shopCartTickIds);
        StringBuffer sb = new StringBuffer();
        StringBuffer sb1 = new StringBuffer();
        // Wrapping both sides in commas matches whole ids only, e.g. ",13,5," does not contain
        // ",3,", so 3 is appended giving "13,5,3,". An id already present leaves both keys,
        // including the time, unchanged.
        if (!("," + ids).contains(sb.append(",").append(id).append(",").toString())) {
            saveString(mContext, shopCartTickIds, sb1.append(ids).append(id).append(",").toString());
            saveString(mContext, shopCartTickTime, DateHandleZutil.getCurrentDateTime());
        }
    }

    public static void deleteTickRecord(Context mContext, int id) {
        String ids = getString(mContext, shopCartTickIds);
        StringBuffer sb = new StringBuffer();
        String targetId = sb.append(",").append(id).append(",").toString();
        // Example: ids "5,13," become ",5,13,", replacing ",5," gives ",13,", and substring(1)
        // stores "13,". The time is refreshed only when the id was found.
        if (("," + ids).contains(targetId)) {
            // replace() removes every occurrence of the whole "id," piece, not one ending another id.
            saveString(mContext, shopCartTickIds, ("," + ids).replace(targetId, ",").substring(1));
            saveString(mContext, shopCartTickTime, DateHandleZutil.getCurrentDateTime());
        }
    }

    public static void clearTickRecord(Context mContext) {
        // Both entries are set to "" rather than removed, so getString returns "" either way.
        saveString(mContext, shopCartTickIds, "");
        saveString(mContext, shopCartTickTime, "");
    }

    // 存储广告查看过的编码（“,”分隔）

    public static void saveAdvCodes(Context mContext, String code) {
        SharedPreferences sp = mContext.getSharedPreferences("SDV_CODE_LIST", Context.MODE_PRIVATE);
        String adv = sp.getString(advCode, "");
        SharedPreferences.Editor preferences = sp.edit();
        // The previous codes are read before clear() and rewritten with the new one, without
        // checking for duplicates.
        preferences.clear();
        preferences.putString(SpHandleZutil.advCode, adv + code + ",");
        preferences.commit();
    }

    public static String getAdvCodes(Context mContext) {
        return mContext.getSharedPreferences("SDV_CODE_LIST", Context.MODE_PRIVATE).getString(advCode, "");
    }

    // Put HashMap<String, Object> 定义数据类型
    public static <K, V> boolean putHashMapData(Context context, String tag, Map<String, V> datas) {
        boolean tagBl = false;
        SharedPreferences.Editor mSharedPreference = context.getSharedPreferences("data_map", Context.MODE_PRIVATE).edit();
        try {
            Gson gson = GsonUtils.getGson();
            // Gson turns the map into JSON stored under tag in the "data_map" file; the result is
            // true only if this and putString did not throw, and apply() runs in both cases,
            // writing asynchronously.
            String json = gson.toJson(datas);
            mSharedPreference.putString(tag, json);
            tagBl = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSharedPreference.apply();
        return tagBl;
    }

    public static <K, V> HashMap<String, V> getHashMapData(Context context, String tag) {
        SharedPreferences preferences = context.getSharedPreferences("data_map", Context.MODE_PRIVATE);
        String json = preferences.getString(tag, "");
        Gson gson = GsonUtils.getGson();
        // V is erased at run time, so the values come back as whatever the Gson from
        // GsonUtils.getGson() builds for Object, not the caller's V. A missing tag gives an empty
        // string, which Gson parses to null.
        Type type = new TypeToken<HashMap<String, V>>() {
        }.getType();
        final HashMap<String, Object> datas = gson.fromJson(json, type);
        return (HashMap<String, V>) datas;
    }

    // 清除Key数据值 Map
    public static void clearMap(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("data_map", Context.MODE_PRIVATE);
        // Removes every tag in "data_map" and leaves the other preference files alone.
        preferences.edit().clear().commit();
    }
}
