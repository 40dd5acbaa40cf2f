/*
 * Takes two accounts down the same path. open() goes from AccountAndSafetyActivity to
 * LogoutActivity, and current() settles pending fragment transactions and returns the fragment in
 * fragment_content. For the first account the server refuses: the failure fragment shows the
 * server's reason and a call link. For the second, the confirmation leads to SetPwdActivity, where
 * entering the SMS code from the server's log finishes the screen, signs the user out and marks
 * the account cancelled in the server's users data.
 */
package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.brarevio.user.activity.SetPwdActivity;
import com.brarevio.user.databinding.FragmentVerifyBinding;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.activity.AccountAndSafetyActivity;
import cn.lanlarex.www.ui.personal.activity.LogoutActivity;
import cn.lanlarex.www.ui.personal.fragment.LogoutFailFragment;
import cn.lanlarex.www.ui.personal.fragment.LogoutStep2Fragment;

/** B4: closing the account — refused with the server's reasons, or confirmed with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class CloseAccountTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void refusedForACompanyAdminThenClosedWithAnSmsCode() throws Exception {
        // MainActivity serves only as the context that SignIn signs in with.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        LogoutActivity refused = open();
        TextView close = refused.findViewById(R.id.tv_logout);
        assertEquals(refused.getString(R.string.lbl_acc_close), close.getText().toString());
        AppServer.tap(close);
        // The server answers asynchronously, so the test waits until the fragment has been
        // swapped.
        AppServer.await(() -> current(refused) instanceof LogoutFailFragment);
        assertEquals("Hand over the administration of your company first.",
                ((TextView) refused.findViewById(R.id.tv_logout_fail_tips1)).getText().toString());
        refused.findViewById(R.id.tv_logout_fail_phone).performClick(); // "call us"
        Intent dial = shadowOf(refused).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // Signing in again on the same context switches to the second account before the screen is
        // opened again.
        SignIn.as(main, "13800000002");
        LogoutActivity allowed = open();
        AppServer.tap(allowed.findViewById(R.id.tv_logout));
        AppServer.await(() -> current(allowed) instanceof LogoutStep2Fragment);
        TextView sure = allowed.findViewById(R.id.tv_sure_logout);
        assertEquals(allowed.getString(R.string.lbl_close_account_confirm), sure.getText().toString());
        AppServer.tap(sure);
        Intent verify = shadowOf(allowed).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), verify.getComponent().getClassName());

        SetPwdActivity code = Robolectric.buildActivity(SetPwdActivity.class, verify).setup().get();
        AppServer.await(() -> code.getSupportFragmentManager().findFragmentByTag("VerifyFragment") != null);
        FragmentVerifyBinding input = LoginTest.binding(code, "VerifyFragment");
        // The code is read from the server's SMS log for country code 86. Setting the text alone
        // completes it, with no button tap before the screen finishes.
        input.codeInput.getView().setText(server.server().lastSmsCode("86", "13800000002"));
        AppServer.await(code::isFinishing);
        assertFalse(code.isLoggedIn());
        // A plain text search on the server's JSON snapshot of the users collection.
        assertTrue(server.server().snapshot("users").contains("\"cancelled\":true"));
    }

    /** Account and safety → "close account". */
    private static LogoutActivity open() {
        // Builds the account screen afresh each time and starts LogoutActivity from the intent its
        // close-account row launched.
        AccountAndSafetyActivity account = Robolectric.buildActivity(AccountAndSafetyActivity.class).setup().get();
        AppServer.tap(account.findViewById(R.id.ll_logout));
        return Robolectric.buildActivity(LogoutActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
    }

    private static Object current(LogoutActivity activity) {
        // Fragment commits are asynchronous; without running them first, findFragmentById could
        // still return the previous fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }
}
