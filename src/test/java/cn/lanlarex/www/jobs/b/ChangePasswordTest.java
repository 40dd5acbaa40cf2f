package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.personal.activity.UpdatePwdActivity;

/** B2: a signed-in user changes the password (old one checked by the server) and is signed in again with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void wrongOldPasswordIsRefusedRightOneChangesIt() throws Exception {
        SignIn.as(Robolectric.buildActivity(UpdatePwdActivity.class).setup().get(), "13800000003");
        UpdatePwdActivity screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_pwd_old)).setText("not-mine");
        ((EditText) screen.findViewById(R.id.et_pwd_new)).setText("changed77");
        screen.findViewById(R.id.tv_confirm).performClick();
        AppServer.await(() -> server.server().requestLog().contains("POST login/resetPassword"));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertEquals("pass1234", LoginTest.passwordOf(server, "13800000003"));

        ((EditText) screen.findViewById(R.id.et_pwd_old)).setText("pass1234");
        screen.findViewById(R.id.tv_confirm).performClick();
        AppServer.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("changed77", LoginTest.passwordOf(server, "13800000003"));
    }
}
