package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import rx.Subscription;

import com.brarevio.user.activity.WelcomeLoginActivity;
import com.tencent.qcloud.uikit.TUIKit;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.activity.LogoutActivity;
import cn.lanlarex.www.utils.SPUtils;

/** B3: the session also ends when the server answers "not logged in" (257) or the chat service signs the user out elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void serverCode257AndChatKickLogOutAndAskForLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "USER_INFO", "privacy_agree_version", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        // The login's last follow-up (unread medals) is answered before the sessions go.
        AppServer.await(() -> server.server().requestLog().contains("GET gateway/task/task/medal/v1/getunreadmedals")
                && ReflectionHelpers.<Subscription>getField(main, "subscription").isUnsubscribed());

        // The server forgets every session; the next request that needs one answers "not logged in".
        server.server().reset();
        LogoutActivity screen = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        screen.findViewById(R.id.tv_logout).performClick();
        AppServer.await(() -> !screen.isLoggedIn());
        // Home first, then the login screen on top of it (the shadow hands out the latest start first).
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(WelcomeLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(519, login.requestCode);
        shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Signed in again once the requests made so far have been answered (a late "not logged in" would sign
        // out again), then signed out by the chat service (the account logged in on another device).
        int[] seen = {-1};
        AppServer.await(() -> {
            int now = server.server().requestLog().size();
            boolean quiet = now == seen[0];
            seen[0] = now;
            Thread.sleep(500);
            return quiet;
        });
        SignIn.as(main, "13800000001");
        shadowOf(app).clearNextStartedActivities();
        TUIKit.getBaseConfigs().getIMEventListener().onForceOffline();
        assertFalse(main.isLoggedIn());
        assertEquals(WelcomeLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, home.getIntExtra("ToMain", -1));
    }
}
