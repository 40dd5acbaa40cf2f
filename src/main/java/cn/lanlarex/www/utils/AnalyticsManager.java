/*
 * Wraps the GrowingIO analytics SDK behind one lazily made instance. initWithChannel starts the
 * SDK for the application with a channel name. The other methods push the signed-in user's id and
 * profile fields or a feed id for the current page, or clear the user id.
 */
package cn.lanlarex.www.utils;

import android.app.Activity;
import android.content.Intent;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.LanlaRexApp;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AnalyticsManager {
    /**
     * volatile together with the second null check inside the lock lets getInstance build the
     * instance once even when threads race.
     */
    private static volatile AnalyticsManager instance = null;
    private final GrowingIO growingIO;

    private AnalyticsManager() {
        growingIO = GrowingIO.getInstance();
    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null)
                    instance = new AnalyticsManager();
            }
        }
        return instance;
    }

    public void initWithChannel(String channelName) {
        GrowingIO.startWithConfiguration(LanlaRexApp.getInstance().getApplication()
                , new Configuration().useID()
                        .trackAllFragments()
                        .setChannel(channelName));
    }

    public void setUserProfile(UserVo user) {
        GrowingIO.getInstance().setUserId(String.valueOf(user.getId()));
        growingIO.setPeopleVariable("user_id", String.valueOf(user.getId()));
        growingIO.setPeopleVariable("real_name", user.getRealname());
        growingIO.setPeopleVariable("mobile", user.getMobile());
        growingIO.setPeopleVariable("enter_type", String.valueOf(user.getEnterType()));
        // createAt is read as epoch milliseconds and formatted in the device's time zone, so 0
        // becomes 1970-01-01 08:00:00 at UTC+8.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        growingIO.setPeopleVariable("create_time",
                simpleDateFormat.format(new Date(user.getCreateAt())));
    }

    public void setPageVariables(Activity activity, Intent intent) {
        String id = null;
        // The feedId check runs second, so when both extras are present its value wins; with
        // neither, null is sent as the page variable.
        if (intent.hasExtra("")) id = intent.getExtras().get("").toString();
        if (intent.hasExtra("feedId")) id = intent.getExtras().get("feedId").toString();
        growingIO.setPageVariable(activity, "feedID", id);
    }

    public void clearUser() {
        growingIO.clearUserId();
    }

    /**
     * Sets only the user id, unlike setUserProfile, which also sends the profile fields.
     */
    public void setUserIdentity(int id) {
        growingIO.setUserId(String.valueOf(id));
     }
}
