package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.brarevio.user.activity.LoginActivity;
import com.brarevio.user.databinding.FragmentLoginBinding;
import com.brarevio.user.databinding.FragmentSetPwdBinding;
import com.brarevio.user.databinding.FragmentVerifyBinding;

import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;

/** B1: an unknown number signs up with an SMS code, sets a password and goes on to the profile wizard. */
@RunWith(RobolectricTestRunner.class)
public class SmsRegisterTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void smsCodeRegistersANewNumberThenAsksForAPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginBinding form = LoginTest.binding(login, "LoginFragment");
        form.mobileEdit.setText("13900000009");
        form.agreeCheck.performClick();
        form.codeLoginButton.performClick();
        AppServer.await(() -> login.getSupportFragmentManager().findFragmentByTag("VerifyFragment") != null);
        FragmentVerifyBinding verify = LoginTest.binding(login, "VerifyFragment");
        verify.codeInput.getView().setText(server.server().lastSmsCode("86", "13900000009"));

        AppServer.await(() -> login.getSupportFragmentManager().findFragmentByTag("SetPwdFragment") != null);
        assertTrue(login.isLoggedIn());
        FragmentSetPwdBinding pwd = LoginTest.binding(login, "SetPwdFragment");
        pwd.passwordEdit.setText("newpass99");
        Thread.sleep(2100); // taps within 2 s of the last are ignored
        pwd.submitButton.performClick();
        AppServer.await(login::isFinishing);
        assertEquals(PerfectBaseInfoActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newpass99", LoginTest.passwordOf(server, "13900000009"));
    }
}
