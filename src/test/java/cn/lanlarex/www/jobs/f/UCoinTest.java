/*
 * Tests buying a course with U-coins under Robolectric. openConfirm sets up Course, a BaseActivity
 * whose SubjectListView methods are empty, for course 1. It signs in, drives a real
 * SubjectPresenter2 until that presenter starts the confirm screen for result, then builds that
 * screen and ticks its protocol box. Both tests press the confirm layout's children by index
 * through slot. One pays and checks the finished screen and the server's balance and change
 * records. The other, with too few coins, checks that no cart submission reached the server, then
 * picks the second top-up price and expects the pay-failure dialog and a stored top-up order.
 */
package cn.lanlarex.www.jobs.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.testing.SignIn;

import com.brarevio.musicplayer.activity.SubjectConfirmActivity;
import com.brarevio.musicplayer.model.SubjectVo;
import com.brarevio.musicplayer.presenter.SubjectPresenter2;
import com.brarevio.musicplayer.view.SubjectListView;

/**
 * F4: a course that is not bought opens the confirm screen; paying with U-coins takes them from the
 * balance and buys the course; with too few coins the screen offers a top-up instead, whose
 * payment the payment service leaves unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class UCoinTest {
    @Rule
    public AppServer server = new AppServer();

    /** Opens course 1 as SubjectPresenter2 does for a signed-in user who has not bought it. */
    private SubjectConfirmActivity openConfirm(String mobile) throws Exception {
        // The "id" extra of 1 is how course 1 is chosen.
        Course course = Robolectric.buildActivity(Course.class, new Intent().putExtra("id", 1)).setup().get();
        SignIn.as(course, mobile);
        SubjectPresenter2 presenter = new SubjectPresenter2(course, course);
        // The first load must finish before reloadAfterLogin, or the reload would overlap a load
        // still running.
        AppServer.await(() -> presenter.getSubject() != null && !presenter.isLoading());
        presenter.reloadAfterLogin();
        // peek leaves the queued request in place so getNextStartedActivityForResult can take it
        // on the next line.
        AppServer.await(() -> shadowOf(course).peekNextStartedActivityForResult() != null);
        Intent confirm = shadowOf(course).getNextStartedActivityForResult().intent;
        assertEquals(SubjectConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        SubjectConfirmActivity page = Robolectric.buildActivity(SubjectConfirmActivity.class, confirm).setup().get();
        // The protocol box is ticked before returning, so both tests start with it checked.
        page.findViewById(R.id.cb_order_confirm_protocol).performClick();
        return page;
    }

    /** The view tagged binding_n in the generated activity_subject_confirm layout (below its title bar). */
    private static View slot(Activity page, int n) {
        // Takes the content frame's first child, the layout root, and returns its n-th child.
        // Indices follow the order of children in that layout, so adding or moving a view there
        // shifts every index used in these tests.
        return ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(n);
    }

    @Test
    public void payingWithCoinsBuysTheCourseAndLowersTheBalance() throws Exception {
        SubjectConfirmActivity page = openConfirm("13800000001");
        // The two accounts differ in which child becomes visible: index 9 here, index 8 in the
        // low-balance test. The wait shows which case the screen chose before any tap.
        AppServer.await(() -> slot(page, 9).getVisibility() == View.VISIBLE);
        slot(page, 6).performClick();
        slot(page, 13).performClick();
        AppServer.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Both records are matched as JSON text, so the amounts must keep these exact two-decimal
        // forms; the change amount is stored as a string.
        assertTrue(server.server().snapshot("users").contains("\"uCoin\":30.10"));
        assertTrue(server.server().snapshot("ucoinChanges").contains("\"opAmount\":\"-19.90\""));
    }

    @Test
    public void tooFewCoinsOffersATopUpInsteadOfPaying() throws Exception {
        SubjectConfirmActivity page = openConfirm("13800000002");
        AppServer.await(() -> slot(page, 8).getVisibility() == View.VISIBLE);
        slot(page, 6).performClick();
        slot(page, 13).performClick();
        // Log entries are matched whole, as method plus path; with too few coins this request must
        // not appear at all.
        assertFalse(server.server().requestLog().contains("GET productPay/submitCart"));

        slot(page, 8).performClick();
        // Tapping index 8 opened a dialog; the price list is looked up in the latest dialog.
        RecyclerView prices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_price);
        // Waits for all three prices to be laid out, then chooses the second, at index 1.
        AppServer.await(() -> prices.getChildCount() == 3);
        prices.getChildAt(1).performClick();
        AppServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(page.getString(R.string.order_pay_failure),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Matched as one JSON fragment, so amount, payable and orderStatus must appear in this
        // order and with these formats.
        assertTrue(server.server().snapshot("ucoinOrders").contains("\"amount\":30,\"payable\":30.00,\"orderStatus\":100"));
    }

    /**
     * Serves as both the activity the presenter starts screens from and the view it reports to.
     * Every callback is empty, so the tests observe the presenter only through the activities it
     * starts.
     */
    public static class Course extends BaseActivity implements SubjectListView {
        @Override
        public void showSubject(SubjectVo subject) {
        }

        @Override
        public void showError() {
        }

        @Override
        public void setRefreshing(boolean refreshing) {
        }

        @Override
        public void showLoading() {
        }
    }
}
