/*
 * Sets up the process-wide Application. It keeps a static instance and installs MultiDex. In
 * onCreate it initializes the business base, registers LoginPresenterFactory so web bridges are
 * AppPresenter objects, and configures the release and debug environments with debug mode on.
 * RongIM is set up only in the main process and the push process. initLanguage saves the system
 * language once per instance and re-applies the stored language index on every call.
 */
package com.brarevio.chat.debug;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import androidx.multidex.MultiDex;

import cn.lanlarex.businessbase.base.AppInitializer;
import cn.lanlarex.businessbase.base.BridgeManager;
import cn.lanlarex.businessbase.environment.EnvironmentVo;
import cn.lanlarex.businessbase.language.LanguageManager;

import com.brarevio.chat.message.CustomMessageTemplate;

import io.rong.imkit.RongIM;

public class LanlaRexApp extends Application {

    /**
     * Null until onCreate runs. LoginHelper reads preferences through it.
     */
    private static LanlaRexApp instance;
    /**
     * Guards the one-time save of the system language.
     */
    private boolean hasInited = false;
    private Application mApplication;
    private String channel;

    private static void setInstance(LanlaRexApp o) {
        instance = o;
    }

    public static LanlaRexApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so secondary dex classes are available before onCreate runs.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setInstance(this);
        mApplication = this;
        // The initializer receives the application before initAll and before the environment setup
        // use it.
        AppInitializer.getInstance().init(this);
        AppInitializer.getInstance().initAll();
        // BridgeManager builds web bridges through this factory, one AppPresenter per activity.
        BridgeManager.getInstance().setFactory(new LoginPresenterFactory());
        /**
         * 配置release和debug环境
         */
        AppInitializer.getInstance().configEnvironmentWithTitles(getReleaseEnvironment(), getDebugEnvironment(), new int[0]).setDebug(true);
        initRongCloud();
    }

    private EnvironmentVo getReleaseEnvironment() {
        EnvironmentVo releaseEnvironment = new EnvironmentVo();
        releaseEnvironment.setUwBaseUrl("https://m.cowork.example/");
        releaseEnvironment.setUwAuthBaseUrl("https://passport.cowork.example/");
        // The release web base is a domain suffix, while the debug environment uses a full URL.
        releaseEnvironment.setUwWebBaseUrl(".cowork.example");
        releaseEnvironment.setImgUrl("https://image.cowork.example/");
        return releaseEnvironment;
    }

    private EnvironmentVo getDebugEnvironment() {
        EnvironmentVo debugEnvironment = new EnvironmentVo();
        debugEnvironment.setUwBaseUrl("http://203.0.113.10:8073/");
        debugEnvironment.setUwAuthBaseUrl("http://203.0.113.10:8075/");
        debugEnvironment.setUwWebBaseUrl("http://203.0.113.10:8073/");
        debugEnvironment.setImgUrl("http://bucket.cdn.example/");
        return debugEnvironment;
    }

    public void initLanguage() {
        if (!hasInited) {
            LanguageManager.saveSystemLanguage(mApplication);
            hasInited = true;
        }
        // Runs on every call, re-applying whatever language index is stored.
        LanguageManager.setLanguageIndex(mApplication, LanguageManager.getLanguageIndex(mApplication));
    }

    public String getChannel() {
        return channel;
    }

    /**
     * 只在主进程和融云推送进程中初始化融云
     */
    private void initRongCloud() {
        // The process name is looked up twice. A null name fails both checks, so RongIM is not
        // initialized.
        if (getApplicationInfo().packageName.equals(getCurProcessName(this))
                || "io.rong.push".equals(getCurProcessName(this))) {
            RongIM.init(this);
            RongIM.registerMessageTemplate(new CustomMessageTemplate());
        }
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess != null) {
                // The process is matched by this process's pid. If no entry matches, the method
                // returns null.
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }

}
