/*
 * Holds the application context and debug flag in a lazily created singleton and starts shared
 * services from them. init must run first, since it stores the context that the language and image
 * pipeline steps read, and it hands that context to the environment configuration. The setter and
 * config methods return the same instance so they can be chained before initAll, which applies the
 * debug flag to logging, restores the language and starts Fresco.
 */
package cn.lanlarex.businessbase.base;

import android.app.Application;
import android.content.Context;

import cn.lanlarex.businessbase.environment.EnvironmentVo;
import cn.lanlarex.businessbase.http.EnvironmentConfig;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.www.utils.LogUtils;

import com.baidu.mobstat.StatService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * 业务模块初始化类
 * 这个类用于初始化一些基础的配置
 * PS:所有的初始化需要在{@link AppInitializer#init(Application)}调用后
 */
public class AppInitializer {

    private static volatile AppInitializer instance;
    private Context context;
    private boolean debugEnabled;
    /**
     * Guards the one-time save of the system language; once set it stays true for the life of the
     * instance.
     */
    private boolean initialized = false;

    private AppInitializer() {

    }

    /**
     * 获取实例
     */
    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化, 保存Application并初始化环境配置
     */
    public void init(Application application) {
        this.context = application;
        EnvironmentConfig.getInstance().init(this.context);
    }

    /**
     * 获取初始化的context
     *
     * @return Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * 设置是否是debug模式 默认是false
     *
     * @param debug 是否是debug模式
     * @return AppInitializer
     */
    public AppInitializer setDebug(boolean debug) {
        this.debugEnabled = debug;
        EnvironmentConfig.getInstance().setDebug(debugEnabled);
        StatService.setDebugOn(debugEnabled);
        // Logging follows the new flag at once, without waiting for initAll.
        applyDebugMode();
        return this;
    }

    /**
     * 配置环境切换
     */
    public AppInitializer configEnvironment(EnvironmentVo releaseVo, EnvironmentVo testVo) {
        EnvironmentConfig.getInstance().setEnvironments(releaseVo, testVo);
        return this;
    }

    /**
     * 配置环境切换
     */
    public AppInitializer configEnvironmentWithTitles(EnvironmentVo releaseVo, EnvironmentVo testVo, int[] titleRes) {
        EnvironmentConfig.getInstance().setEnvironments(releaseVo, testVo).setTitles(titleRes);
        return this;
    }


    public void initAll() {
        applyDebugMode();
        initLanguage();
        initImagePipeline();
    }

    /**
     * 初始化debug模式
     */
    public void applyDebugMode() {
        LogUtils.setIsDebug(debugEnabled);
    }

    /**
     * 初始化国际化信息
     */
    public void initLanguage() {
        // Only the first call saves the system language, so later calls cannot overwrite it after
        // the app has switched language.
        if (!initialized) {
            LanguageManager.saveSystemLanguage(context);
            initialized = true;
        }
        // Re-applies the stored language index on every call, so repeated calls keep the same
        // choice.
        LanguageManager.setLanguageIndex(context, LanguageManager.getLanguageIndex(context));
    }

    public void initImagePipeline() {
        // Built with default pipeline settings from the stored context, so init must have run
        // before this.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context).build();
        Fresco.initialize(context, config);
    }

    /**
     * 获取是否为Debug Mode
     */
    public boolean isDebug() {
        return debugEnabled;
    }

}
