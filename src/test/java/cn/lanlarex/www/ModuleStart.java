package cn.lanlarex.www;

import android.app.Activity;
import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.lanlarex.www.testing.AppServer;

/**
 * The start command of the module test apps (README): runs a module's launcher DebugMainActivity
 * under that module's test Application, against the loopback server set as its environment (as
 * AppStart does), prints its visible text and saves it as target/module-MODULE.png.
 * Run it with: mvn -B -q test -Dtest=ModuleStart -Dmodule=user -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(ModuleStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleStart {
    static final String MODULE = System.getProperty("module", "user");

    /** The test Application whose static instance the module's launcher reads when it signs in. */
    static Class<? extends Application> application() {
        switch (MODULE) {
            case "user": case "book": case "community":
                return com.galnenia.urworkzkingutils.widget.librunner.LanlaRexApp.class;
            case "feed2": case "video": case "guideline":
                return com.brarevio.librunner.LanlaRexApp.class;
            case "chat":
                return com.brarevio.chat.debug.LanlaRexApp.class;
            case "musicplayer":
                return com.brarevio.musicplayer.debug.LanlaRexApp.class;
            default:
                throw new IllegalArgumentException("-Dmodule=user|book|community|feed2|video|guideline|chat|musicplayer");
        }
    }

    /** Runs the test under the module's test Application (Robolectric's global configuration). */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> test) throws InitializationError {
            super(test, defaultInjector().bind(GlobalConfigProvider.class,
                    () -> new Config.Builder().setApplication(application()).build()).build());
        }
    }

    @Rule
    public AppServer server = new AppServer();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Class<?> launcherClass = Class.forName("com.brarevio." + MODULE + ".debug.DebugMainActivity");
        Activity launcher = Robolectric.buildActivity((Class<? extends Activity>) launcherClass).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("Application: " + launcher.getApplication().getClass().getName());
        AppStart.show(launcher, "target/module-" + MODULE + ".png");
    }
}
