/*
 * Application entry point for the debug build: it installs multidex, records itself as a static
 * singleton, sets up the business base initializer with release and debug environment values, and
 * starts the IM client. The singleton is set in onCreate, so getInstance returns null before that.
 * initRongCloud uses getCurProcessName to run IM setup only in the app's own process or the push
 * process. initLanguage saves the system language once and then reapplies the stored language
 * index.
 */
package com.brarevio.feed2.debug;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import androidx.multidex.MultiDex;

import cn.lanlarex.www.utils.ForegroundManager;
import cn.lanlarex.businessbase.base.AppInitializer;
import cn.lanlarex.businessbase.environment.EnvironmentVo;
import cn.lanlarex.businessbase.language.LanguageManager;

import com.brarevio.chat.message.CustomMessageTemplate;
import cn.lanlarex.www.config.MiPushConfig;

import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;

public class LanlaRexApp extends Application {

    private static LanlaRexApp instance;
    private String channel;                     //渠道名字
    private boolean hasInited = false;
    private Application mApplication;

    private static void setInstance(LanlaRexApp instance) {
        LanlaRexApp.instance = instance;
    }

    public static LanlaRexApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes kept in secondary dex
        // files can load.
        MultiDex.install(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run by the initializers below can already reach the application
        // through getInstance.
        setInstance(this);
        mApplication = this;

        //初始化业务基础模块
        AppInitializer.getInstance().init(this);

        AppInitializer.getInstance().initAll();
        // The listener is registered on the application, so it sees every activity created after
        // this point.
        registerActivityLifecycleCallbacks(ForegroundManager.getInstance().lifeCycleListener());


        //业务基础切换环境
        AppInitializer.getInstance().configEnvironment(getReleaseEnvironment(), getDebugEnvironment())
                .setDebug(true);


        initRongCloud();

    }


    private void initRongCloud() {
        // Every process of the app runs onCreate, so this check limits IM setup to the main
        // process, whose name equals the package name, or the push process. A null name, returned
        // when no process matches, fails both tests.
        if (getApplicationInfo().packageName.equals(getCurProcessName(this)) || "io.rong.push".equals(getCurProcessName(this))) {
            /**
             * 融云初始化
             */
            RongIM.init(this);
            /**
             * 小米推送注册
             */
            RongPushClient.registerMiPush(this, MiPushConfig.pushAppId, MiPushConfig.pushAppKey);

            RongIM.registerMessageTemplate(new CustomMessageTemplate());
        }
    }

    /**
     * 获取当前进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Null entries are skipped, and the first entry whose pid equals the current pid wins.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess != null) {

                if (appProcess.pid == pid) {

                    return appProcess.processName;
                }
            }
        }
        // Null is returned when no entry matches. Comparing with the name as the argument of
        // equals, as initRongCloud does, treats that as a mismatch.
        return null;
    }


    //正式环境
    private EnvironmentVo getReleaseEnvironment() {
        EnvironmentVo environmentVo = new EnvironmentVo();
        environmentVo.setUwBaseUrl("https://m.app.example/");
        environmentVo.setUwAuthBaseUrl("https://passport.app.example/");
        environmentVo.setUwWebBaseUrl(".app.example");
        environmentVo.setImgUrl("https://image.app.example/");
        return environmentVo;
    }


    //测试环境
    private EnvironmentVo getDebugEnvironment() {
        EnvironmentVo environmentVo = new EnvironmentVo();
        environmentVo.setUwBaseUrl("http://203.0.113.10:8073/");
        environmentVo.setUwAuthBaseUrl("http://203.0.113.10:8075/");
        environmentVo.setUwWebBaseUrl("http://203.0.113.10:8073/");
        environmentVo.setImgUrl("http://cdn.app.example/");
        return environmentVo;
    }

    public void initLanguage() {
        // hasInited belongs to this application instance, so the system language is saved only on
        // the first call in a process.
        if (!hasInited) {
            LanguageManager.saveSystemLanguage(mApplication);
            hasInited = true;
        }
        // Runs on every call, reapplying whichever language index is currently stored.
        LanguageManager.setLanguageIndex(mApplication, LanguageManager.getLanguageIndex(mApplication));
    }

    public String getChannel() {
        return channel;
    }
}
