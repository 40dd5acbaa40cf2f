package cn.lanlarex.www.testing;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.lanlarex.businessbase.environment.EnvironmentStore;
import cn.lanlarex.businessbase.environment.EnvironmentVo;
import cn.lanlarex.stubserver.StubServer;
import cn.lanlarex.urhttp.HttpConfig;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.manager.api.RentManager;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.manager.api.WifiHomeManager;
import cn.lanlarex.www.service.ApiRequest;

import com.brarevio.book.BookApi;
import com.brarevio.user.login.UserRepository;

/**
 * Test rule: points the running app at the loopback stand-in of the app's servers (stubs/server)
 * the way the debug environment screen does (EnvironmentStore saves and applies an environment,
 * then the URLs and Retrofit are built again), and points the hosts written in the code outside the
 * environment (each a setting with the written host as default) at the same server, so no test
 * reaches a host written in the code.
 * One server serves the whole test JVM, since the app's API singletons keep the Retrofit they were
 * built with; each test starts from the server's seed again.
 */
public class AppServer extends ExternalResource {
    private static StubServer server;

    @Override
    protected void before() {
        if (server == null) {
            server = new StubServer().start();
        }
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        EnvironmentVo env = new EnvironmentVo();
        env.setName("loopback");
        env.setUwBaseUrl(server.baseUrl());
        env.setUwAuthBaseUrl(server.authBaseUrl());
        env.setUwWebBaseUrl(server.webDomain());
        env.setImgUrl(server.imageUrl());
        EnvironmentStore.saveEnvironment(app, env);
        EnvironmentStore.applyEnvironment(app, env);
        UrlConfig.initUrls();
        RetrofitManager.getInstance().init();
        UserRepository.gatewayHost = server.baseUrl();
        BookApi.gatewayHost = server.baseUrl();
        ShopManager.seckillHost = server.baseUrl();
        WifiHomeManager.portalHost = server.baseUrl();
        RentManager.searchHost = server.baseUrl();
        HomeManager.updateHost = server.baseUrl();
        // The first-generation requests go to baseUrl + "/".
        ApiRequest.baseUrl = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        // Each test's Application adds its own cookie interceptors to the static HttpConfig, and API
        // singletons built in an earlier test keep that test's ones: point them all at this
        // Application, so every client sends and stores the session cookie in the same place.
        for (okhttp3.Interceptor interceptor : HttpConfig.getInstance().getInterceptors()) {
            try {
                java.lang.reflect.Field context = interceptor.getClass().getDeclaredField("context");
                context.setAccessible(true);
                context.set(interceptor, app);
            } catch (ReflectiveOperationException ignored) {
            }
        }
    }

    public StubServer server() {
        return server;
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // Idle first, so that what the last tap posted (such as ButterKnife re-enabling clicks) has run.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Taps the view as a finger would: scrolls it into view where a scrolling parent holds it, lets a sliding
     * page come to rest (frames are drawn: Robolectric draws none by itself), then taps it only if it is
     * shown, on screen, with room to tap it (a cell of a list or grid that takes no tap itself taps that cell
     * of its list, as a finger does).
     */
    public static void tap(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            for (int i = 0; i < 60 && !view.getGlobalVisibleRect(new Rect()); i++) {
                window.draw(new Canvas(frame));
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            }
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError("no room to tap " + view + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        if (view.getParent() instanceof android.widget.AdapterView && !view.hasOnClickListeners()) {
            // A cell that takes no tap itself: the finger taps that cell of its list or grid.
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            return;
        }
        view.performClick();
    }
}
