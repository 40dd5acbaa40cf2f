/*
 * Application entry point that stores itself in a static singleton and starts the shared business
 * base, playback preferences, cover cache and PlayService. It also registers the bridge factory
 * for web pages. onCreate fixes the order: the singleton is set first so helpers such as
 * LoginHelper can read preferences through getInstance, then the initializers run, then the
 * release and debug environments go to AppInitializer. initLanguage is separate and may be called
 * more than once.
 */
package com.brarevio.musicplayer.debug;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import androidx.multidex.MultiDex;

import cn.lanlarex.businessbase.base.AppInitializer;
import cn.lanlarex.businessbase.base.BridgeManager;
import cn.lanlarex.businessbase.environment.EnvironmentVo;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.musicplayer.cover.AppLifecycleTracker;
import com.brarevio.musicplayer.cover.CoverCache;
import com.brarevio.musicplayer.cover.PlaybackPreferences;
import com.brarevio.musicplayer.service.PlayService;

public class LanlaRexApp extends Application {
  private Application mApplication;
  
  private String channel;
  
  /**
   * Assigned only in onCreate, so getInstance returns null in attachBaseContext or in any code
   * that runs before the application's onCreate.
   */
  private static LanlaRexApp instance;
  
  private static void setInstance(LanlaRexApp lanlaRexApp) {
    instance = lanlaRexApp;
  }
  
  public static LanlaRexApp getInstance() {
    return instance;
  }
  
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex must be installed here, before onCreate, so classes in secondary dex files can load
    // once onCreate runs.
    MultiDex.install(base);
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    setInstance(this);
    mApplication = this;

    AppInitializer.getInstance().init(this);
    AppInitializer.getInstance().initAll();
    PlaybackPreferences.init(this);
    CoverCache.getInstance().init(this);
    startService(new Intent(this, PlayService.class));
    registerActivityLifecycleCallbacks(AppLifecycleTracker.getInstance().createCache());
    // Registers LoginPresenterFactory so BridgeManager can build a LoginPresenter bound to each
    // requesting activity.
    BridgeManager.getInstance().setFactory(new LoginPresenterFactory());
    initOpenDoor();

    //app 信息初始化
    AppInitializer.getInstance()
            .configEnvironment(getReleaseEnvironment(), getDebugEnvironment())
            .setDebug(true);
  }
  
  /**
   * Compares this process's pid with each running process and returns the matching name, or null
   * when none matches.
   */
  public static String getCurProcessName(Context context) {
    int pid = Process.myPid();
    ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
      if (info != null && info.pid == pid)
        return info.processName;
    } 
    return null;
  }
  
  public String getChannel() {
    return this.channel;
  }
  
  private void initOpenDoor() {
    ToastUtil.showToast(this, "如果有需要，记得初始化开门");
  }



  private EnvironmentVo getReleaseEnvironment() {

    EnvironmentVo env = new EnvironmentVo();
    env.setName("release");
    env.setUwBaseUrl("https://m.officehub.example/");
    env.setUwAuthBaseUrl("https://passport.officehub.example/");
    env.setUwWebBaseUrl(".officehub.example");
    env.setImgUrl("https://image.officehub.example/");
    return env;
  }



  private EnvironmentVo getDebugEnvironment(){

    EnvironmentVo environmentVo = new EnvironmentVo();
    environmentVo.setName("release");
    environmentVo.setUwBaseUrl("http://203.0.113.10:8073/");
    environmentVo.setUwAuthBaseUrl("http://203.0.113.10:8075/");
    environmentVo.setUwWebBaseUrl("http://203.0.113.10:8073/");
    environmentVo.setImgUrl("http://bucket.officehub.example/");
    return environmentVo;
  }




  /**
   * Per-instance and not persisted, so the one-time save of the system language happens again
   * after a process restart.
   */
  private boolean hasInited = false;

  public void initLanguage() {
    if (!hasInited) {
      LanguageManager.saveSystemLanguage(mApplication);
      hasInited = true;
    }
    LanguageManager.setLanguageIndex(mApplication, LanguageManager.getLanguageIndex(mApplication));
  }
}
