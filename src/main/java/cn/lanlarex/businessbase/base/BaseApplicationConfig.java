/*
 * Process-wide application setup: init stores the application context and hands it to
 * NetworkConfig, the chained setters pick the network environments and debug flag, and initialize
 * applies the log mode and starts Fresco. init must come before initialize, because initFresco
 * builds its pipeline from the stored context.
 */
package cn.lanlarex.businessbase.base;

import android.app.Application;
import android.content.Context;

import cn.lanlarex.businessbase.environment.EnvironmentVo;
import cn.lanlarex.businessbase.network.NetworkConfig;
import cn.lanlarex.www.utils.LogUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class BaseApplicationConfig{

    private Context context;
    private boolean debug;

    private static volatile BaseApplicationConfig instance;
    private boolean initialized = false;

    private BaseApplicationConfig(){
    }

    public static BaseApplicationConfig getInstance() {
        if (instance == null) {
            synchronized (BaseApplicationConfig.class) {
                if (instance == null) {
                    instance = new BaseApplicationConfig();
                }
            }
        }
        return instance;
    }

    public void init(Application application){
        this.context = application;
        NetworkConfig.getInstance().setContext(context);
    }

    public Context getContext(){
        return context;
    }

    /**
     * Returns this for chaining; the network environment and log mode switch immediately, and
     * initialize applies the log mode again.
     */
    public BaseApplicationConfig setDebug(boolean debug){
        this.debug = debug;
        NetworkConfig.getInstance().switchEnvironment(debug);
        updateDebugMode();
        return this;
    }

    public BaseApplicationConfig setEnvironment(EnvironmentVo publishVo, EnvironmentVo testVo){
        NetworkConfig.getInstance().setEnvironments(publishVo, testVo);
        return this;
    }

    public BaseApplicationConfig setEnvironment(EnvironmentVo publishVo, EnvironmentVo testVo, int[] certIds){
        // The certificate ids are added on the object that setEnvironments returns.
        NetworkConfig.getInstance().setEnvironments(publishVo, testVo).addCertificates(certIds);
        return this;
    }


    /**
     * Log mode is applied first, then Fresco is initialized with the stored context.
     */
    public void initialize(){
        updateDebugMode();
        initFresco();
    }

    public void updateDebugMode(){
        LogUtils.setIsDebug(debug);
    }

    public void initFresco(){
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context).build();
        Fresco.initialize(context, config);
    }

    public boolean isDebug(){
        return debug;
    }

}
