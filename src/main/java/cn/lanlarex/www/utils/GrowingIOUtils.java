/*
 * Wraps the GrowingIO analytics SDK behind a lazily created singleton. initGrowingIO starts the
 * SDK with the app's Application and a channel. The other methods push user identity, profile
 * fields and a per-page feed id into the GrowingIO instance captured when the wrapper is first
 * built.
 */
package cn.lanlarex.www.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.LanlaRexApp;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GrowingIOUtils {
    private final GrowingIO growingIO;
    /**
     * Marked volatile so the double-checked creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile GrowingIOUtils instance;

    private GrowingIOUtils(){
        growingIO = GrowingIO.getInstance();
    }

    /**
     * Checks once without the lock for speed, then again inside the class lock so that two racing
     * threads create only one instance.
     */
    public static GrowingIOUtils getInstance(){
        if (instance==null){
            synchronized (GrowingIOUtils.class){
                if (instance ==null){
                    instance = new GrowingIOUtils();
                }
            }
        }
        return instance;
    }

    public void initGrowingIO(String channel){
        // Collection of IMEI, Android ID and the Google advertising ID is switched off, and the
        // channel string tags the data collected by this build.
        GrowingIO.startWithConfiguration(LanlaRexApp.getInstance().getApplication(), new Configuration()
                .trackAllFragments()
                .setChannel(channel)
                .setDebugMode(false)
                .setTestMode(true)
                .setMutiprocess(true)
                .setImeiEnable(false)
                .setAndroidIdEnable(false)
                .setGoogleAdIdEnable(false)
                .supportMultiProcessCircle(true)
        );
        Log.d("初始化--","initGrowingIO: ---初始化成功");
    }

    public void setGrowingIOCS(UserVo userVo){
        // The identity and the user_id profile field use the same numeric id rendered as a string.
        GrowingIO.getInstance().setUserId(String.valueOf(userVo.getId()));

        //用户ID
        growingIO.setPeopleVariable("user_id",String.valueOf(userVo.getId()));
        //真实姓名/昵称
        growingIO.setPeopleVariable("real_name",userVo.getRealname());
        //手机号
        growingIO.setPeopleVariable("mobile",userVo.getMobile());
        growingIO.setPeopleVariable("enter_type",String.valueOf(userVo.getEnterType()));
        //注册时间
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        growingIO.setPeopleVariable("create_time",format.format(new Date(userVo.getCreateAt())));
    }

    /**
     * 埋点页面参数
     */
    public void setFeedDetail(Activity activity,Intent intent){
        String feedID;
        // A "feedId" extra wins over "id", and with neither the page variable is set to null. For
        // example, extras id=7 and feedId=12 give "12", while id=7 alone gives "7".
        String id = intent.hasExtra("id") ? intent.getExtras().get("id").toString() : null;
        feedID = intent.hasExtra("feedId") ? intent.getExtras().get("feedId").toString() : id;
        growingIO.setPageVariable(activity,"feedID",feedID);
    }

    /**
     * 清除手动传入的用户 ID
     */
    public void clearUserId(){
        growingIO.clearUserId();
    }

    /**
     * 设置用户 ID
     */
    public void setUserId(int id){
        growingIO.setUserId(String.valueOf(id));
    }
}
