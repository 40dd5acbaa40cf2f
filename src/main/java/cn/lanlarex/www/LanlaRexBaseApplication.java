/*
 * Sets up process-wide services at startup: app utilities, the shared Universal Image Loader
 * instance and the config manager. Each is initialised in turn with the application context.
 */
package cn.lanlarex.www;

import android.content.Context;

import cn.lanlarex.www.utils.ConfigManager;
import cn.lanlarex.www.utils.AppUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pccw.gzmobile.app.BaseApplication;

public class LanlaRexBaseApplication extends BaseApplication {

    /**
     * Sets the loader to thread priority 3 and keeps one size per image in memory. Disk files are
     * named by MD5 with a 50 MB disk cache (50 × 1024 × 1024 bytes), and tasks run newest-first
     * (LIFO).
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(getApplicationContext());
        initImageLoader(getApplicationContext());
        ConfigManager.getInstance().init(getApplicationContext());
    }
}
