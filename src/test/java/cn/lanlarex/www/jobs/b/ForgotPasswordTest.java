/*
 * Drives the forgot-password flow of the login activity under Robolectric, against the AppServer
 * rule. The login form hands its number to the find-password page. Next asks the server for an SMS
 * code, and typing that code into the verify page opens the set-password page. Submitting there
 * signs in. The second case goes back from the verify page while its countdown runs, changes the
 * number, and expects the server to issue a code for the new number. Fragments are found by tag
 * through LoginTest.binding, asynchronous steps are polled with AppServer.await, and server state
 * is read through server.server().
 */
package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.brarevio.user.activity.LoginActivity;
import com.brarevio.user.databinding.FragmentFindPwdBinding;
import com.brarevio.user.databinding.FragmentLoginBinding;
import com.brarevio.user.databinding.FragmentSetPwdBinding;
import com.brarevio.user.databinding.FragmentVerifyBinding;

import cn.lanlarex.www.testing.AppServer;

/** B2: "forgot password" on the login screen resets the password with an SMS code and signs in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * JUnit builds a new test instance for each method, so each case gets its own AppServer and
     * reads only the SMS codes and users of its own run.
     */
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void smsCodeResetsThePasswordThenSignsIn() throws Exception {
        // Must run before the activity is built, so that belowStatusBar sees a non-zero status bar
        // inset and can tell whether the page leaves room for it.
        LoginTest.statusBarShown();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginBinding form = LoginTest.binding(login, "LoginFragment");
        form.mobileEdit.setText("13800000002");
        form.pwdForgotView.performClick();
        // The find-password page is expected to prefill the number already typed on the login
        // form, checked just below.
        FragmentFindPwdBinding find = LoginTest.binding(login, "FindPwdFragment");
        assertEquals("13800000002", find.mobileEdit.getText().toString());
        assertEquals("+86", find.countryCodeView.getText().toString()); // the log-in form's default
        LoginTest.belowStatusBar(find.mobileEdit);
        find.nextButton.performClick();
        // The verify page is added only after the code request has answered, so the test waits for
        // its tag before taking its binding.
        AppServer.await(() -> login.getSupportFragmentManager().findFragmentByTag("VerifyFragment") != null);
        FragmentVerifyBinding verify = LoginTest.binding(login, "VerifyFragment");
        // No tap follows: filling the code input with the code the server recorded for country 86
        // and this number is what moves on to the set-password page.
        verify.codeInput.getView().setText(server.server().lastSmsCode("86", "13800000002"));

        AppServer.await(() -> login.getSupportFragmentManager().findFragmentByTag("SetPwdFragment") != null);
        FragmentSetPwdBinding pwd = LoginTest.binding(login, "SetPwdFragment");
        LoginTest.belowStatusBar(pwd.passwordEdit);
        pwd.passwordEdit.setText("reset5678");
        Thread.sleep(2100); // taps within 2 s of the last are ignored
        pwd.submitButton.performClick();
        // Finishing with RESULT_OK is how the login activity reports success to its caller; the
        // server's stored password confirms that the reset really reached it.
        AppServer.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isLoggedIn());
        assertEquals("reset5678", LoginTest.passwordOf(server, "13800000002"));
    }

    @Test
    public void anotherNumberGetsANewCode() throws Exception {
        Thread.sleep(2100); // taps within 2 s of the last (another case's) are ignored
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginBinding form = LoginTest.binding(login, "LoginFragment");
        form.mobileEdit.setText("13800000002");
        form.pwdForgotView.performClick();
        FragmentFindPwdBinding find = LoginTest.binding(login, "FindPwdFragment");
        // This first Next starts the countdown for the first number that the back press then
        // leaves running.
        find.nextButton.performClick();
        AppServer.await(() -> login.getSupportFragmentManager().findFragmentByTag("VerifyFragment") != null);
        // Back while the first number's countdown runs; another number asks for its own code.
        login.onBackPressed();
        find.mobileEdit.setText("13800000001");
        Thread.sleep(2100); // taps within 2 s of the last are ignored
        find.nextButton.performClick();
        // The case passes once the server holds a code for the second number, so the running
        // countdown of the first number must not block this request.
        AppServer.await(() -> server.server().lastSmsCode("86", "13800000001") != null);
    }
}
