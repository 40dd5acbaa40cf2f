/*
 * Application subclass that prepares the app process before any screen runs. MultiDex is installed
 * as the base context attaches. onCreate then publishes this object as a static singleton,
 * initialises the shared AppInitializer, registers a LoginDelegateFactory with BridgeManager, and
 * hands over two environment descriptions built from fixed base URLs. initLanguage reapplies the
 * stored language choice, and getCurProcessName looks up the name of the current process.
 */
package com.brarevio.librunner;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.lanlarex.businessbase.base.BridgeManager;
import cn.lanlarex.businessbase.base.AppInitializer;
import cn.lanlarex.businessbase.environment.EnvironmentVo;
import cn.lanlarex.businessbase.language.LanguageManager;

public class LanlaRexApp extends Application {

    private static LanlaRexApp instance;
    private String channel;
    private Application mApplication;
    private boolean hasInited=false;

    private static void setInstance(LanlaRexApp instance) {
        LanlaRexApp.instance = instance;
    }

    public static LanlaRexApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load during startup.
        MultiDex.install(base);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before the initializer calls, so code they reach can already use
        // getInstance(); before this line getInstance() returns null.
        setInstance(this);
        mApplication = this;
        // init hands the initializer this application before initAll runs.
        AppInitializer.getInstance().init(this);
        AppInitializer.getInstance().initAll();
        BridgeManager.getInstance().setFactory(new LoginDelegateFactory());
        AppInitializer.getInstance().configEnvironment(getReleaseEnvironment(), getDebugEnvironment()).setDebug(true);
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // The running processes are scanned for the entry whose pid matches this process. Null
        // entries are skipped, and null is returned when nothing matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess != null && appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
    private EnvironmentVo getReleaseEnvironment() {
        // Each call builds a new EnvironmentVo. The web base URL is a bare domain with a leading
        // dot, unlike the full https URLs beside it.
        EnvironmentVo environment = new EnvironmentVo();
        environment.setName("release");
        environment.setUwBaseUrl("https://m.coworking.example/");
        environment.setUwAuthBaseUrl("https://passport.coworking.example/");
        environment.setUwWebBaseUrl(".coworking.example");
        environment.setImgUrl("https://image.coworking.example/");
        return environment;
    }

    private EnvironmentVo getDebugEnvironment() {
        EnvironmentVo environment = new EnvironmentVo();
        environment.setName("release");
        environment.setUwBaseUrl("https://m.coworking.example/");
        environment.setUwAuthBaseUrl("https://passport.coworking.example/");
        environment.setUwWebBaseUrl(".coworking.example");
        environment.setImgUrl("https://image.coworking.example/");
        return environment;
    }


    public void initLanguage() {
        // The system language is saved only on the first call for this instance. Later calls skip
        // that step but still reach the reapply step below.
        if(!hasInited){
        LanguageManager.saveSystemLanguage(mApplication);
        hasInited=true;
        }
        // The stored language index is read and written back, so every call reapplies the saved
        // language.
        LanguageManager.setLanguageIndex(mApplication, LanguageManager.getLanguageIndex(mApplication));
    }


    public String getChannel() {
        return channel;
    }
}
