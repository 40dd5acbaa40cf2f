package cn.lanlarex.businessbase.http;

import android.app.Application;
import android.content.Context;

import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.environment.EnvironmentVo;
import cn.lanlarex.businessbase.network.NetworkConfig;

/**
 * Environment setup used by AppInitializer; the environments are kept and applied by
 * NetworkConfig.
 */
public class EnvironmentConfig {

    private static volatile EnvironmentConfig instance;
    /**
     * String resources naming the environments in the switcher, in the order they were given.
     */
    private int[] titles;

    private EnvironmentConfig() {
    }

    public static EnvironmentConfig getInstance() {
        if (instance == null) {
            synchronized (EnvironmentConfig.class) {
                if (instance == null) {
                    instance = new EnvironmentConfig();
                }
            }
        }
        return instance;
    }

    /**
     * The business base keeps one Application for both of its entries: BaseApplicationConfig's
     * (read by CommonParams and the session stores) and the network's.
     */
    public EnvironmentConfig init(Context context) {
        BaseApplicationConfig.getInstance().init((Application) context.getApplicationContext());
        return this;
    }

    public EnvironmentConfig setEnvironments(EnvironmentVo releaseVo, EnvironmentVo testVo) {
        NetworkConfig.getInstance().setEnvironments(releaseVo, testVo);
        return this;
    }

    /**
     * Debug mode applies the stored (switchable) environment; otherwise the release environment.
     */
    public EnvironmentConfig setDebug(boolean debug) {
        NetworkConfig.getInstance().switchEnvironment(debug);
        return this;
    }

    public EnvironmentConfig setTitles(int[] titles) {
        this.titles = titles;
        return this;
    }
}
