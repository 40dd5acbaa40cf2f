/*
 * Signs in the third test account, walks the password chooser in AccountAndSafetyActivity and then
 * UpdatePwdActivity, and checks the password the server stores through LoginTest.passwordOf. The
 * chooser dialog is opened three times because each tap on a row closes it. In the first test the
 * wrong old password must leave the screen open and the stored password unchanged, and the right
 * one must finish the screen with RESULT_OK and store the new one. The second test recreates
 * SetPwdActivity and counts the restored code fragments.
 */
package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.brarevio.user.activity.SetPwdActivity;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.personal.activity.AccountAndSafetyActivity;
import cn.lanlarex.www.ui.personal.activity.UpdatePwdActivity;

/** B2: from Account and security → Password, a signed-in user changes the password (old one checked by the server) and is signed in again with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void wrongOldPasswordIsRefusedRightOneChangesIt() throws Exception {
        LoginTest.statusBarShown();
        // SignIn needs an activity as its context; this UpdatePwdActivity is used only for that.
        SignIn.as(Robolectric.buildActivity(UpdatePwdActivity.class).setup().get(), "13800000003");
        // Account and security → Password offers three rows: cancel, reset by SMS, change with the old one.
        AccountAndSafetyActivity account = Robolectric.buildActivity(AccountAndSafetyActivity.class).setup().get();
        AppServer.tap(account.findViewById(R.id.ll_pwd));
        // The chooser's rows reuse the ids cancelBtn, pickPhotoBtn and takePhotoBtn, which are
        // checked here as cancel, SMS reset and change with the old password.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("Cancel", ((TextView) choice.findViewById(R.id.cancelBtn)).getText().toString());
        AppServer.tap(choice.findViewById(R.id.cancelBtn));
        assertFalse(choice.isShowing());
        AppServer.tap(account.findViewById(R.id.ll_pwd));
        AppServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.pickPhotoBtn));
        Intent sms = shadowOf(account).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), sms.getComponent().getClassName());
        // hasPwd arrives as 1 for a signed-in account with a password; the default 0 makes a
        // missing extra fail.
        assertEquals(1, sms.getIntExtra("hasPwd", 0));
        AppServer.tap(account.findViewById(R.id.ll_pwd));
        TextView withOld = ShadowDialog.getLatestDialog().findViewById(R.id.takePhotoBtn);
        assertEquals(account.getString(R.string.lbl_pwd_with_old), withOld.getText().toString());
        AppServer.tap(withOld);
        // Building the screen from the captured intent gives it the same extras the chooser sent.
        UpdatePwdActivity screen = Robolectric.buildActivity(UpdatePwdActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        // The screen draws under the status bar (setDefaultStatusBar); its Back lies below it.
        LoginTest.belowStatusBar(screen.findViewById(R.id.img_back));
        ((EditText) screen.findViewById(R.id.et_pwd_old)).setText("not-mine");
        ((EditText) screen.findViewById(R.id.et_pwd_new)).setText("changed77");
        screen.findViewById(R.id.tv_confirm).performClick();
        // Waits until the server has seen the request. The sleep and idle after it let the
        // response come back and its posted callbacks run on the main looper.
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

    @Test
    public void theSmsCodeScreenSurvivesATurnOfThePhone() throws Exception {
        SignIn.as(Robolectric.buildActivity(UpdatePwdActivity.class).setup().get(), "13800000003");
        // An explicit component in the app's package, carrying hasPwd 1 as the chooser would send
        // it.
        Intent sms = new Intent(Intent.ACTION_MAIN).setClassName("cn.lanlarex.www", SetPwdActivity.class.getName()).putExtra("hasPwd", 1);
        ActivityController<SetPwdActivity> screen = Robolectric.buildActivity(SetPwdActivity.class, sms).setup();
        // The code fragment is added asynchronously, so the test waits for it before recreating.
        AppServer.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("VerifyFragment") != null);
        // Recreated (the phone turned), the screen shows the restored code screen, and only once.
        screen.recreate();
        // After recreate(), the fragment manager restores the saved fragments; if the screen also
        // added its own, two fragments would carry the tag.
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> "VerifyFragment".equals(f.getTag())).count());
    }
}
