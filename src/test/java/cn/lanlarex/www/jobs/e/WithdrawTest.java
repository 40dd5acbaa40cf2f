/*
 * Exercises the withdrawal screen that is reached from the sales web page. The open helper signs
 * in a member, opens the main screen on the Personal tab, clicks the sales row, and calls the
 * page's JavaScript withdraw bridge to start the withdrawal activity. The first of three tests
 * withdraws 50 of 88 commission to an account that is already bound. It checks the server record,
 * the submitted panel and the screen finishing. The second checks that replacing selected text in
 * the amount field works. The third binds an account for a member without one: Alipay first
 * refuses, then agrees. verifyAndAuthorise walks the confirm dialog and the SMS verification
 * screen, then feeds that screen's result back to the withdrawal activity.
 */
package cn.lanlarex.www.jobs.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.alipay.sdk.app.AuthTask;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.widget.verificationcode.VerificationCodeInputView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.jobs.k.MemberPagesTest;
import cn.lanlarex.www.manager.jsinterface.WebJsInterface;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.activitys.VerifyActivity;
import cn.lanlarex.www.ui.activitys.withdraw.WithdrawActivity;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utility.WebActivity;

/**
 * E6: from the sales page, part of the commission is withdrawn to the bound Alipay account and the
 * result panel shows; a member without one binds one after SMS verification and Alipay's consent.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void commissionIsWithdrawnToTheBoundAccount() throws Exception {
        WithdrawActivity withdraw = open("13800000001"); // Alex has a bound Alipay account
        TextView available = withdraw.findViewById(R.id.tv_available);
        // The available amount is loaded from the server; 50 of it is withdrawn below.
        AppServer.await(() -> available.getText().toString().contains("88"));
        AppServer.await(() -> ((TextView) withdraw.findViewById(R.id.tv_payment_msg)).getText().toString()
                .equals("Alipay account: Alipay Alex Morgan (alex@example.com)"));
        ((EditText) withdraw.findViewById(R.id.et_input)).setText("50");
        // The result panel stays hidden until a withdrawal is submitted, then shows over the form with "Done".
        assertFalse(withdraw.findViewById(R.id.tv_finish).isShown());
        AppServer.tap(withdraw.findViewById(R.id.tv_confirm));
        // The server must store the withdrawal with amount 50 before the screen is checked.
        AppServer.await(() -> server.server().snapshot("withdrawals").contains("\"amount\":50"));
        // tv_type switching to the submitted text marks the result panel as filled;
        // ShopOrders.await moves the looper clock so those UI updates run.
        ShopOrders.await(() -> withdraw.getString(R.string.text_withdraw_submitted)
                .equals(((TextView) withdraw.findViewById(R.id.tv_type)).getText().toString()));
        // Commission drops to 38, which is 88 less the 50 withdrawn.
        assertTrue(server.server().snapshot("users").contains("\"commission\":38"));
        assertTrue(withdraw.findViewById(R.id.ll_withdraw_result).isShown());
        AppServer.tap(withdraw.findViewById(R.id.tv_finish));
        // "Done" closes the screen.
        AppServer.await(withdraw::isFinishing);
    }

    @Test
    public void anAmountTypedOverItsSelectionIsReplaced() throws Exception {
        EditText input = open("13800000001").findViewById(R.id.et_input);
        input.setText("80");
        // replace(0, 2, "5") swaps both characters of "80", as a keyboard commit over the
        // selection would.
        input.getText().replace(0, 2, "5"); // the keyboard's commit over the selected "80"
        assertEquals("5", input.getText().toString());
    }

    @Test
    public void anAccountIsBoundOnlyWhenAlipayAgrees() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers a package under that name with the shadow package manager, so lookups for it
        // succeed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        WithdrawActivity withdraw = open("13800000002"); // Blair has none
        // Waits until the screen has asked the server for this member's transfer account.
        AppServer.await(() -> server.server().requestLog().contains("GET gateway/pay/transfer/queryTransferAccount"));
        // Alipay refuses the authorisation: nothing is bound.
        verifyAndAuthorise(withdraw, true);
        // One authorisation has been asked for; after the refusal, no bind request may follow.
        AppServer.await(() -> AuthTask.REQUESTED_AUTH.size() == 1);
        assertFalse(server.server().requestLog().contains("POST gateway/pay/transfer/addAlipayTransferAccount"));
        // Tried again, when it agrees, the account is bound with the verified token and becomes the one to withdraw to.
        AuthTask.agree("AUTH-BLAIR");
        // A fresh withdrawal screen for the retry, now that AuthTask.agree has been given the
        // token.
        WithdrawActivity again = open("13800000002");
        verifyAndAuthorise(again, false);
        // The payment row must show the newly bound account.
        AppServer.await(() -> ((TextView) again.findViewById(R.id.tv_payment_msg)).getText().toString()
                .equals("Alipay account: Alipay Blair Chen (AUTH)"));
        // Binding is checked in the server's stored transfer accounts too, not only on screen.
        assertTrue(server.server().snapshot("transferAccounts").contains("\"userId\":2,\"accountType\":1"));
    }

    /** The Alipay row, the confirm dialog, the SMS code (away past its countdown first), then the Alipay authorisation. */
    private void verifyAndAuthorise(WithdrawActivity withdraw, boolean away) throws Exception {
        // Drops earlier started intents so the next read returns the verification screen.
        Shadows.shadowOf(withdraw).clearNextStartedActivities();
        AppServer.tap(withdraw.findViewById(R.id.ll_alipay));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog click's activity start be recorded.
        ShadowLooper.idleMainLooper();
        Intent open = Shadows.shadowOf(withdraw).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), open.getComponent().getClassName());
        // The controller is kept so the "away" case can drive the lifecycle.
        ActivityController<VerifyActivity> screen = Robolectric.buildActivity(VerifyActivity.class, open).setup();
        VerifyActivity verify = screen.get();
        // The screen sends an SMS code when it opens; the server keeps the last code for country
        // code 86 and this mobile.
        AppServer.await(() -> server.server().lastSmsCode("86", "13800000002") != null);
        if (away) {
            // Back after the 60 s countdown ran out: the re-get text asks for a new code.
            AppServer.await(() -> ReflectionHelpers.getField(verify, "timer") != null);
            screen.pause().stop();
            // The stored quit time is pushed back 61 000 ms, one second past the 60 s countdown,
            // so resuming finds it expired.
            verify.getSharedPreferences("COUNTDOWN_TIME", 0).edit()
                    .putLong(SpHandleZutil.quitTime, System.currentTimeMillis() - 61_000).commit();
            screen.start().resume();
            // Counts the send requests so far; the tap on the re-get text must add at least one
            // more.
            int sent = Collections.frequency(server.server().requestLog(), "POST login/sendMessageCode");
            AppServer.tap(verify.findViewById(R.id.tv_time));
            AppServer.await(() -> Collections.frequency(server.server().requestLog(), "POST login/sendMessageCode") > sent);
        }
        // The code input is private, so it is read by reflection; entering the code completes
        // verification, which finishes the screen.
        VerificationCodeInputView code = ReflectionHelpers.getField(verify, "vcivCode");
        code.getView().setText(server.server().lastSmsCode("86", "13800000002"));
        AppServer.await(verify::isFinishing);
        // Robolectric does not pass results between separately built activities, so the verify
        // screen's result code and data are handed to the withdrawal screen here.
        Shadows.shadowOf(withdraw).receiveResult(open, Shadows.shadowOf(verify).getResultCode(),
                Shadows.shadowOf(verify).getResultIntent());
    }

    /** The Personal tab's sales row opens the member's sales page, whose "withdraw" call opens the withdrawal. */
    private WithdrawActivity open(String mobile) throws Exception {
        BaseActivity host = Robolectric.buildActivity(ShoppingCartActivity.class).create().get();
        SignIn.as(host, mobile);
        // ToMain 4 opens the main screen on the Personal tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ToMain", 4)).setup().get();
        // MemberPagesTest.row finds the sales row at index 17; the test waits for it to be visible
        // before clicking.
        View sales = MemberPagesTest.row(main, 17);
        AppServer.await(() -> sales.getVisibility() == View.VISIBLE);
        sales.performClick();
        Intent page = Shadows.shadowOf(main).getNextStartedActivity();
        // The sales page must be the server's saleLeader/index.
        assertEquals(server.server().baseUrl() + "saleLeader/index", page.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        // The page's bridge, registered on the fragment's WebView as androidJsInterface, is called
        // directly with an empty JSON object, as page script would call it.
        WebJsInterface bridge = (WebJsInterface) Shadows.shadowOf(web.getWebFragment().getWebView()).getJavascriptInterface("androidJsInterface");
        bridge.withdraw("{}");
        Intent next = Shadows.shadowOf(web).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // The withdrawal activity is built from the bridge's started intent and returned fully set
        // up.
        return Robolectric.buildActivity(WithdrawActivity.class, next).setup().get();
    }
}
