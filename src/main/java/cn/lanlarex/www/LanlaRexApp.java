/*
 * Sets up the application process: startup order, global singletons, language handling, push, IM,
 * logout cleanup and page tracking. onCreate first sets the static instance, then configures
 * environments and URLs, registers lifecycle tracking, and runs the remaining library setup
 * synchronously through asynInit. The push, IM, location and attestation setup are public methods
 * that callers invoke later. initMiPush and initIM act only when this process is the main app
 * process. clearAll wipes user data and web cookies, and the IM logout listener relies on it.
 */
package cn.lanlarex.www;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.lanlarex.businessbase.base.ActivityDelegateProvider;
import cn.lanlarex.businessbase.base.ActivityStack;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.base.AppInitializer;
import cn.lanlarex.businessbase.base.FragmentWorkerManager;
import cn.lanlarex.businessbase.codec.StringCodec;
import cn.lanlarex.businessbase.environment.EnvironmentVo;
import cn.lanlarex.businessbase.home.HomeTabManager;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.businessbase.refresh.RefreshLayoutFactory;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.map.navigation.AMapLocator;
import cn.lanlarex.urhttp.HttpRequestManager;
import cn.lanlarex.www.base.ActivityDelegateFactory;
import cn.lanlarex.www.base.FragmentDelegateFactory;
import cn.lanlarex.www.base.LoginSuccessHandler;
import cn.lanlarex.businessbase.refresh.RefreshLayoutCreator;
import cn.lanlarex.www.config.DefaultSettings;
import cn.lanlarex.www.config.MiPushConfig;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.receiver.NotificationMessageListener;
import cn.lanlarex.www.receiver.XiaoMiMessageReceiver;
import cn.lanlarex.www.utils.ForegroundManager;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.ble.BleSingleton;
import cn.lanlarex.www.utils.logger.LogLevel;
import cn.lanlarex.www.utils.logger.Logger;

import com.alibaba.security.realidentity.RPVerify;
import com.brarevio.chatt.LogoutListener;
import com.brarevio.chatt.im.IMManager;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.user.activity.WelcomeLoginActivity;
import com.brarevio.user.login.LoginApi;
import com.brarevio.user.login.UserChangeNotifier;
import com.brarevio.user.login.UserRepository;
import com.c.a.a.a.b_2;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.galnenia.urworkbase.ModuleRouter;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;
import com.galnenia.urworkzkingutils.utils.AppStateTracker;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Extends MultiDexApplication and also serves as the Context and Locale source that the b_2 calls
 * receive through the a_2 interface.
 */
public class LanlaRexApp extends MultiDexApplication implements com.c.a.a.a.a_2 {
    /**
     * Static handle used by getInstance, getApplication and showToastMessage; it is null until
     * onCreate has run setInstance.
     */
    private static LanlaRexApp instance;
    public static boolean isLoginActivity;
    private String channel;
    private static XiaoMiMessageReceiver.TokenHandler handler;
    public static XiaoMiMessageReceiver.TokenHandler getHandler() {
        return handler;
    }

    public static void setInstance(LanlaRexApp instance) {
        LanlaRexApp.instance = instance;
    }

    public static LanlaRexApp getInstance() {
        return instance;
    }
    public Application getApplication() {
        return instance;
    }
    private boolean hasInited =false;
    @Override
    public void onCreate() {
        // The framework requires super.onCreate() to run first.
        super.onCreate();
        b_2.a((com.c.a.a.a.a_2) this);
        b_2.b(this);
        // Must come before asynInit, because the work there calls getApplication(), which returns
        // this static field rather than the framework's application.
        setInstance(this);
        BaseApplicationConfig.getInstance().init(this);
        LitePal.initialize(this);
        ModuleRouter.registerModules();
        // Passes the release and debug environments plus five raw certificate resources, then
        // turns debug mode off on the returned config.
        BaseApplicationConfig.getInstance().setEnvironment(getReleaseEnvironment(), getDebugEnvironment(), new int[]{R.raw.ucommune_com_20200804_20220805, R.raw.ucommune_20190315, R.raw.certificate_20170525, R.raw.lanlarex_cn_20190315, R.raw.lanlarex}).setDebug(false);
        UrlConfig.initUrls();
        initForegroundManager();
        asynInit();
        com.jianjin.camera.b_2.a(this);
        com.jianjin.camera.b_2.a();

        // On foreground, posts the plain string event "for_opendoor_list" to the default EventBus.
        // On background, stops any Bluetooth device search so scanning does not continue unseen.
        AppStateTracker.track(this, new AppStateTracker.AppStateChangeListener() {
            @Override
            public void appTurnIntoForeground() {
                LogUtils.e("LanlaRexApp" + "  -------  " + "前台");
                EventBus.getDefault().post("for_opendoor_list");

            }

            @Override
            public void appTurnIntoBackGround() {
                LogUtils.e("LanlaRexApp"+ "  -------  " + "后台");
                BleSingleton.getInstance().stopSearchDevice();
            }
        });
    }
    private void initForegroundManager() {
        // Registered in onCreate so the listener sees activities from the first one created.
        registerActivityLifecycleCallbacks(ForegroundManager.getInstance().lifeCycleListener());
    }
    /**
     * The Thread object only wraps the Runnable, so these steps finish before onCreate moves on to
     * the camera setup.
     */
    private void asynInit() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                initOpenDoor();
                ActivityDelegateProvider.getInstance().setFactory(new cn.lanlarex.www.base.AppActivityDelegateFactory());
                FragmentWorkerManager.getInstance().setFactory(new FragmentDelegateFactory());
                FlowManager.init(getApplication());
                // The logger level is NONE, so Logger output is suppressed whatever the method
                // count and offset settings.
                Logger.init("DeskhubLogger").methodCount(3).methodOffset(1).logLevel(LogLevel.NONE);
                // Resets the WEB_LOCATION flag in the preferences file of the same name to false
                // on every launch.
                SPUtils.put(getApplication(), "WEB_LOCATION", "WEB_LOCATION", false);
                RefreshLayoutFactory.getInstance().setCreator(new cn.lanlarex.www.base.RefreshLayoutFactory());
                UserChangeNotifier.getInstance().addListener(new LoginSuccessHandler());
                ImagePipelineConfig config = ImagePipelineConfig.newBuilder(LanlaRexApp.this
                        .getApplication())
                        .build();
                // Fresco is initialized with the default pipeline config built from the
                // application.
                Fresco.initialize(getApplication(), config);
                AppInitializer.getInstance().init(getApplication());
                // Stores the channel read through com.e.a.a.g; getChannel falls back when this
                // comes back empty.
                initChannel();
                LogUtils.d("APP 初始化完成");
            }
        });
        // runs on the calling thread
        thread.run();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageManager.applyConfiguration(getApplicationContext(), newConfig);
        b_2.c(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The system language is saved from the raw base context before b_2.a wraps it.
        // MultiDex.install runs after super.attachBaseContext because it needs the attached base
        // context.
        LanguageManager.saveSystemLanguage(base);
        super.attachBaseContext(b_2.a(base));
        MultiDex.install(this);
    }

    private void initOpenDoor() {
        // Fills DefaultSettings.defaultText by joining the decoded pieces through StringCodec.
        DefaultSettings.defaultText = StringCodec.decode(new String[]{
                "D22512BADA6DA387C006C505373102",
                "EAB5B29AD8ADB104AA",
                "4F9ECB1F38B75A8DA27F87",
                "ADBA20CBB4A6A6D9536E809903"});

    }

    public void initAttestation(){
        RPVerify.init(this);

    }

    /**
     * Both environment builders set the same name and URLs, so release and debug settings
     * currently behave alike.
     */
    private EnvironmentVo getReleaseEnvironment() {
        EnvironmentVo result = new EnvironmentVo();
        result.setName("release");
        result.setUwBaseUrl("https://m.deskhub.example/");
        result.setUwAuthBaseUrl("https://passport.deskhub.example/");
        result.setUwWebBaseUrl(".deskhub.example");
        result.setImgUrl("https://image.deskhub.example/");
        return result;
    }
    private EnvironmentVo getDebugEnvironment() {
        EnvironmentVo result = new EnvironmentVo();
        result.setName("release");
        result.setUwBaseUrl("https://m.deskhub.example/");
        result.setUwAuthBaseUrl("https://passport.deskhub.example/");
        result.setUwWebBaseUrl(".deskhub.example");
        result.setImgUrl("https://image.deskhub.example/");
        return result;
    }


    @Override
    public Locale getSetLanguageLocale(Context context) {
        return LanguageManager.getCurrentLocale(context);
    }
    public void initMiPush(){
        // The handler is created before the process check, so getHandler is non-null after this
        // call even in a secondary process, where push registration is skipped.
        handler = new XiaoMiMessageReceiver.TokenHandler(getApplication());
        if (!shouldInit()) {
            return;
        }
        // Registration happens only when shouldInit finds this pid running under the package name.
        MiPushClient.registerPush(this.getApplication(), MiPushConfig.pushAppId, MiPushConfig.pushAppKey);
    }
    public void initLocation(){
        AMapLocator.getInstance().init(this);
    }

    private void initChannel() {
        channel = com.e.a.a.g.a(getApplication());
    }
    public void initIM(){
        // getCurProcessName returns null if the pid is not listed; equals then yields false and IM
        // setup is skipped.
        if (getApplication().getApplicationInfo().packageName.equals(getCurProcessName(LanlaRexApp.this))) {
            IMManager.getInstance().init(this);
            IMManager.getInstance().addMessageListener(NotificationMessageListener.getInstance(this));
            IMManager.getInstance().setLogoutListener(new LogoutListener() {
                @Override
                public void onLogout(Context context) {
                    // On IM logout, sends the server logout request, clears local user and cookie
                    // state, returns to the home page on tab 2, broadcasts a logged-out result,
                    // and opens the login screen in a new task.
                    new HttpRequestManager(context).request(LoginApi.getInstance().logout(), Object.class, null);
                    getInstance().clearAll();
                    UrlRouter.getInstance().openLanlarex(context, "homePage");
                    HomeTabManager.getInstance().setTab(2);
                    EventBus.getDefault().post(new LoginResultModel(false));
                    Intent intent1 = new Intent(context, WelcomeLoginActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the listener's context may not be
                    // an Activity.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                }
            });
        }
    }

    public void notificationQuietHours(boolean isPush) {
        // Push on: notifications are accepted all day; off: the accepted time is empty, so all day is quiet.
        MiPushClient.setAcceptTime(this.getApplication(), 0, 0, isPush ? 23 : 0, isPush ? 59 : 0, null);
    }
    public static void showToastMessage(final String msg) {
        ToastUtil.show(getInstance().getApplication(),msg);
    }

    public void clearAll() {
        FeedPostQueue.getInstance().clearAll();
        UserRepository.getInstance().unbindXiaomiToken();
        UserRepository.clearUser(this);
        // createInstance must come before CookieSyncManager.getInstance(), which the pre-Lollipop
        // branch below calls.
        CookieSyncManager.createInstance(getApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // Cookies are accepted again after removal, so later sessions can store new ones.
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        // Lollipop and newer persist cookie changes with flush; older versions use
        // CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            cookieManager.flush();
        else
            CookieSyncManager.getInstance().sync();
        SPUtils.clear(getApplication(), "CookieFile");
    }

    /** The page in front, which goBack closes. */
    private SoftReference<Activity> currentPage;

    public void setCurrentPage(Activity page) {
        // A SoftReference lets the garbage collector reclaim the activity, so goBack may later
        // find nothing to close.
        currentPage = new SoftReference<>(page);
    }

    /** The page joins the page stack (one entry per page class). */
    public void toPage(BaseActivity page) {
        ActivityStack.getInstance().push(page);
    }

    public void goBack() {
        // The page is null when setCurrentPage was never called or the reference was cleared; in
        // both cases goBack does nothing.
        Activity page = currentPage == null ? null : currentPage.get();
        if (page != null) {
            page.finish();
        }
    }

    /** The page leaves the page stack. */
    public void finish(BaseActivity page) {
        ActivityStack.getInstance().remove(page);
    }

    public String getChannel(){
        // A null or empty channel, for example before initChannel ran, reports "google".
        return TextUtils.isEmpty(channel) ? "google":channel;
    }

    public static String getCurProcessName(Context context) {
        // Finds this process's name by matching its pid among the running app processes.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess != null) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }
    private boolean shouldInit() {
        // The main process is the one whose name equals the package name; a service process with a
        // ":suffix" name fails the check.
        ActivityManager am = ((ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplication().getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void initNewlens() {}
}
