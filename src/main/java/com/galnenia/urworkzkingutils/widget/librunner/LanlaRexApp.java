/*
 * Application class that wires the business base library at process start: it records itself as a
 * static instance, initialises BaseApplicationConfig, registers ActivityWorkerFactoryImp so the
 * provider builds ActivityWorkerImp delegates, and registers release and debug environments with
 * debug mode on. It also offers a helper that looks up the current process name.
 */
package com.galnenia.urworkzkingutils.widget.librunner;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import cn.lanlarex.businessbase.base.ActivityDelegateProvider;
import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.environment.EnvironmentVo;

public class LanlaRexApp extends Application {

    /**
     * Null until onCreate runs; getInstance has no fallback.
     */
    private static LanlaRexApp instance;
    private Application mApplication;
    private boolean hasInited = false;
    private String channel;

    private static void setInstance(LanlaRexApp application) {
        instance = application;
    }

    public static LanlaRexApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code reached from later initialisation, or LoginTools, can use getInstance.
        setInstance(this);
        // init receives the application before initialize runs and before the factory and
        // environments are set on the same config.
        BaseApplicationConfig.getInstance().init(this);
        BaseApplicationConfig.getInstance().initialize();
        ActivityDelegateProvider.getInstance().setFactory(new ActivityWorkerFactoryImp());
        BaseApplicationConfig.getInstance()
                .setEnvironment(getReleaseEnvironment(),getDebugEnvironment())
                .setDebug(true);

    }






    /**
     * Scans the running app processes for the entry whose pid matches this process and returns its
     * name, or null when none matches.
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess != null) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }


    /**
     * Bundles the main base URL, the auth base URL, a web domain suffix starting with a dot and
     * the image URL under one named environment.
     */
    private EnvironmentVo getReleaseEnvironment() {
        EnvironmentVo vo = new EnvironmentVo();

        vo.setName("release");

        vo.setUwBaseUrl("https://m.deskspace.example/");

        vo.setUwAuthBaseUrl("https://passport.deskspace.example/");
        vo.setUwWebBaseUrl(".deskspace.example");
        vo.setImgUrl("https://image.deskspace.example/");

        return vo;
    }

    private EnvironmentVo getDebugEnvironment() {
        EnvironmentVo vo = new EnvironmentVo();

        vo.setName("release");
        vo.setUwBaseUrl("https://m.deskspace.example/");
        vo.setUwAuthBaseUrl("https://passport.deskspace.example/");
        vo.setUwWebBaseUrl(".deskspace.example");
        vo.setImgUrl("https://image.deskspace.example/");

        return vo;
    }
    public String getChannel() {
        return channel;
    }
}
