/*
 * Rebuilds the app after the environment changes. It reloads the URLs, re-initialises Fresco and
 * Retrofit, clears app state, opens the home page and then ends the process.
 */
package cn.lanlarex.www.ui.environment;

import cn.lanlarex.businessbase.environment.EnvironmentActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.config.UrlConfig;

import com.facebook.drawee.backends.pipeline.Fresco;

public class UREnvironmentActivity extends EnvironmentActivity {
    @Override
    protected void restartApp() {
        // URLs are reloaded before RetrofitManager.init runs, so the HTTP client is set up after
        // the new URLs are in place.
        UrlConfig.initUrls();
        Fresco.initialize(getApplicationContext());
        RetrofitManager.getInstance().init();
        LanlaRexApp.getInstance().clearAll();
        UrlRouter.getInstance().openLanlarex(this, "homePage");
        finish();
        // The process exits right after the home page is requested and this activity finishes.
        System.exit(0);
    }
}
