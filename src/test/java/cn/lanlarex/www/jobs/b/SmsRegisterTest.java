package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.brarevio.user.R;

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
        form.agreeCheck.performClick();
        // No number yet: refused on the phone with the app's message, nothing is sent.
        AppServer.tap(form.codeLoginButton);
        assertEquals(login.getString(R.string.user_error_mobile_invail), toastText());
        assertFalse(server.server().requestLog().toString().contains("sendMessageCode"));
        form.mobileEdit.setText("13900000009");
        Thread.sleep(2100); // taps within 2 s of the last are ignored
        AppServer.tap(form.codeLoginButton);
        AppServer.await(() -> login.getSupportFragmentManager().findFragmentByTag("VerifyFragment") != null);
        FragmentVerifyBinding verify = LoginTest.binding(login, "VerifyFragment");
        // The resend control has its words before its countdown's first tick sets them.
        assertFalse(verify.tvResend.getText().toString().isEmpty());
        String code = server.server().lastSmsCode("86", "13900000009");
        // A wrong code is refused with the server's reason; the right one (after a resend, the new one) then signs up.
        verify.codeInput.getView().setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        AppServer.await(() -> ShadowToast.getLatestToast() != null && "The code is wrong".equals(toastText()));
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("SetPwdFragment") == null);
        // Once its 60 s countdown (real time) has run out, "Resend code" asks for a new code.
        long end = System.currentTimeMillis() + 75_000;
        while (!verify.tvResend.hasOnClickListeners() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals(login.getString(R.string.user_verify_reget), verify.tvResend.getText().toString());
        AppServer.tap(verify.tvResend);
        AppServer.await(() -> login.getString(R.string.user_verify_sended).equals(toastText()));
        assertEquals(2, server.server().requestLog().stream().filter(r -> r.contains("sendMessageCode")).count());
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

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(cn.lanlarex.www.R.id.toast_message)).getText().toString();
    }
}
