package cn.lanlarex.www.ui.utility;

/**
 * Arguments a web page hands to the native comment input of an activity, parsed with Gson from the
 * JS call. The fields are read directly when the posted content is handed back to the page.
 */
public class WebActivityVo {
    public String activityId;
    public String parentId;
    public String currentUserId;
}
