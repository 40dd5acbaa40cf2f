/*
 * Robolectric tests that drive the push receiver and the push settings screen against the
 * in-process app server. The receiver tests first call start, which records the privacy agreement,
 * opens the main screen, logs in and waits for the login's binding with an empty push id, so that
 * any later binding the test waits for comes after it. Registration results from registered are
 * fed straight to the receiver, and the tests then poll the server's users snapshot and request
 * log. The switch test reads the last entry of MiPushClient.REQUESTS after each toggle.
 */
package cn.lanlarex.www.jobs.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

import cn.lanlarex.www.R;
import cn.lanlarex.www.jobs.h.Steps;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.receiver.XiaoMiMessageReceiver;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.notice.activity.NoticeCenterActivity;
import cn.lanlarex.www.ui.personal.activity.PushEditActivity;
import cn.lanlarex.www.ui.privacy.PrivacyDialogs;

/** I3: push messages (registration, arrival, click) and the push settings. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void registrationIsBoundArrivalCountsAndAClickOpensTheLink() throws Exception {
        Application app = start();
        XiaoMiMessageReceiver receiver = new XiaoMiMessageReceiver();
        receiver.onReceiveRegisterResult(app, registered("reg-42"));
        // Binding reaches the server asynchronously, so the test polls the users snapshot until
        // the new id appears rather than checking at once.
        Steps.await(() -> server.server().snapshot("users").contains("\"regid\":\"reg-42\""));

        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"url\":\"lanlarex://noticeList\"}");
        receiver.onNotificationMessageArrived(app, message);
        // Arrival is checked through the unread-count broadcast recorded on the application's
        // shadow, not through any screen.
        assertTrue(Shadows.shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "UW_USER_NOTICE_UNREADCOUNT".equals(i.getAction())));
        receiver.onNotificationMessageClicked(app, message);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeCenterActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void withDynamicsOffTheDeviceIsUnboundAndNotBoundAgain() throws Exception {
        Application app = start();
        XiaoMiMessageReceiver receiver = new XiaoMiMessageReceiver();
        receiver.onReceiveRegisterResult(app, registered("reg-7"));
        Steps.await(() -> server.server().snapshot("users").contains("\"regid\":\"reg-7\""));

        PushEditActivity settings = Robolectric.buildActivity(PushEditActivity.class).setup().get();
        ((CompoundButton) settings.findViewById(R.id.push_dynamics)).setChecked(false);
        Steps.await(() -> !server.server().snapshot("users").contains("\"regid\":\"reg-7\""));
        // Baseline count of binding requests after the switch is turned off, compared again once
        // the new id has been received.
        long bindings = server.server().requestLog().stream().filter("POST sns/binding"::equals).count();
        receiver.onReceiveRegisterResult(app, registered("reg-8"));
        // The new id is kept on the device but not sent while the switch is off.
        Steps.await(() -> "reg-8".equals(SPUtils.get(app, "USER_INFO_XIAOMI_TOKEN", "USER_INFO_XIAOMI_TOKEN", "")));
        // Steps.await serves here as a plain 500 ms wait, giving any late binding request time to
        // reach the log before the count is compared.
        long until = System.currentTimeMillis() + 500;
        Steps.await(() -> System.currentTimeMillis() > until);
        assertEquals(bindings, server.server().requestLog().stream().filter("POST sns/binding"::equals).count());
        assertFalse(server.server().snapshot("users").contains("reg-8"));
    }

    @Test
    public void theMessageSwitchSetsTheHoursPushesShow() throws Exception {
        PushEditActivity settings = Robolectric.buildActivity(PushEditActivity.class).setup().get();
        CompoundButton messages = settings.findViewById(R.id.push_message_switch);
        messages.setChecked(false);
        // Turning messages off leaves a zero-length window (00:00 to 00:00), and turning them on
        // allows the whole day.
        assertEquals("setAcceptTime 00:00-00:00", MiPushClient.REQUESTS.get(MiPushClient.REQUESTS.size() - 1));
        messages.setChecked(true);
        assertEquals("setAcceptTime 00:00-23:59", MiPushClient.REQUESTS.get(MiPushClient.REQUESTS.size() - 1));
    }

    private Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyDialogs.recordAgreement(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        // The login binds the device with no push id yet; that binding lands before the tests' own.
        Steps.await(() -> server.server().snapshot("users").contains("\"regid\":\"\""));
        return app;
    }

    /**
     * A successful register result: command "register", result code 0, and the new id as its only
     * argument.
     */
    private static MiPushCommandMessage registered(String regId) {
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.setCommand("register");
        result.setResultCode(0);
        result.setCommandArguments(Collections.singletonList(regId));
        return result;
    }
}
