package cn.lanlarex.www;

import android.content.Context;

import cn.lanlarex.www.utils.ConfigManager;
import cn.lanlarex.www.utils.AppUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pccw.gzmobile.app.BaseApplication;

public class LanlaRexBaseApplication extends BaseApplication {

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // The ImageLoader singleton is set up once per process, with the application context,
        // before any screen loads images.
        config.a(3);
        config.a();
        config.a(new com.nostra13.universalimageloader.a.a.b.c());
        // 50 * 1024 * 1024 = 52,428,800.
        config.b(50 * 1024 * 1024);
        config.a(QueueProcessingType.LIFO);
        config.b();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.c());

    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(getApplicationContext());
        initImageLoader(getApplicationContext());
        ConfigManager.getInstance().init(getApplicationContext());
    }
}
