/*
 * Walks the three-step showcase screen opened through the UShow route. The first test fills name
 * and description and saves to reach step two. There it picks the first type from a bottom list
 * dialog and the first company from a real OrderCompanyActivity, and checks the job field filled
 * from that choice. It saves to step three, fills service and need, and saves until the screen
 * finishes with RESULT_OK and the server's user record carries the showcase type. The second test
 * taps save twice quickly and checks the screen stays on step two. The third opens the screen
 * signed out and expects it to close once the profile load fails.
 */
package cn.lanlarex.www.jobs.g;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.company.activity.CompanyListActivity;
import cn.lanlarex.www.ui.company.activity.UShowActivity;
import cn.lanlarex.www.ui.personal.order.OrderCompanyActivity;

/** G4 (with G5's company picker): the three showcase steps are each sent, then the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class UShowTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void threeStepsSendTheShowcase() throws Exception {
        // only created: shown signed out, its lists would end the session that SignIn starts
        CompanyListActivity host = Robolectric.buildActivity(CompanyListActivity.class).create().get();
        SignIn.as(host, "13800000001");
        UrlRouter.getInstance().openLanlarex(host, "UShow");
        UShowActivity show = Robolectric.buildActivity(UShowActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // The name field appears only after the screen's first load, so the test polls for it
        // before typing.
        AppServer.await(() -> show.findViewById(R.id.et_u_show_name) != null);
        ((EditText) show.findViewById(R.id.et_u_show_name)).setText("Alex Morgan");
        ((EditText) show.findViewById(R.id.et_u_show_desc)).setText("Builds booking software.");
        // Step two is recognised by its type row appearing in the view tree.
        save(show, () -> show.findViewById(R.id.layout_u_show_type) != null);

        show.findViewById(R.id.layout_u_show_type).performClick();
        AppServer.await(() -> ShadowDialog.getLatestDialog() instanceof BottomListDialog);
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Builds row 0's view from the adapter and clicks position 0 with id 0, which runs the
        // list's item-click listener as a tap would.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        // The first entry in the type list sets the label to "Product".
        assertEquals("Product", ((TextView) show.findViewById(R.id.tv_u_show_type)).getText().toString());

        show.findViewById(R.id.layout_u_show_company).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(show).getNextStartedActivityForResult();
        OrderCompanyActivity picker = Robolectric.buildActivity(OrderCompanyActivity.class, pick.intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.list_view);
        // More than one item, with position 0 bound, means at least one company sits ahead of the
        // picker's create footer.
        AppServer.await(() -> rows.getAdapter().getItemCount() > 1 && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a company row finishes the picker at once.
        assertTrue(picker.isFinishing());
        // Forwards the picker's own result code and intent to the showcase screen.
        Shadows.shadowOf(show).receiveResult(pick.intent, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        // Choosing the company fills the job field on step two.
        assertEquals("Founder", ((EditText) show.findViewById(R.id.et_u_show_job)).getText().toString());
        // Step three is recognised by its service field appearing.
        save(show, () -> show.findViewById(R.id.et_u_show_service) != null);

        ((EditText) show.findViewById(R.id.et_u_show_service)).setText("Booking apps");
        ((EditText) show.findViewById(R.id.et_u_show_need)).setText("Designers");
        // The last save finishes the screen, so isFinishing is the condition to wait on.
        save(show, show::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(show).getResultCode());
        String alex = server.server().snapshot("users");
        // The showcase type may be stored as a JSON string or number, so either form passes.
        assertTrue(alex, alex.contains("\"xiuType\":\"1\"") || alex.contains("\"xiuType\":1"));
    }

    @Test
    public void aQuickSecondSaveStillOpensTheSecondStep() throws Exception {
        CompanyListActivity host = Robolectric.buildActivity(CompanyListActivity.class).create().get();
        SignIn.as(host, "13800000001");
        UrlRouter.getInstance().openLanlarex(host, "UShow");
        UShowActivity show = Robolectric.buildActivity(UShowActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        AppServer.await(() -> show.findViewById(R.id.et_u_show_name) != null);
        ((EditText) show.findViewById(R.id.et_u_show_name)).setText("Alex Morgan");
        ((EditText) show.findViewById(R.id.et_u_show_desc)).setText("Builds booking software.");
        ShadowLooper.idleMainLooper();
        // Two taps with no idle between them, so the second arrives before the first answer.
        show.findViewById(R.id.tv_u_show_save).performClick();
        show.findViewById(R.id.tv_u_show_save).performClick(); // tapped again before the answer
        // Waits a fixed 1.5 seconds of wall time instead of a condition, because the check is that
        // a skip to step three does not happen.
        long settled = System.currentTimeMillis() + 1500; // both answers are in
        AppServer.await(() -> System.currentTimeMillis() > settled);
        // isShown requires the view and all its ancestors to be visible, so step two is really on
        // screen.
        assertTrue(show.findViewById(R.id.layout_u_show_type).isShown());
        assertNull(show.findViewById(R.id.et_u_show_service)); // the third step is not skipped to
    }

    @Test
    public void aFailedProfileLoadClosesTheScreen() throws Exception {
        CompanyListActivity host = Robolectric.buildActivity(CompanyListActivity.class).create().get();
        // With no sign-in, the profile request is refused.
        UrlRouter.getInstance().openLanlarex(host, "UShow"); // signed out: the server refuses the profile
        UShowActivity show = Robolectric.buildActivity(UShowActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // The screen closes by itself once the profile load fails; the wait fails the test if it
        // never does.
        AppServer.await(show::isFinishing);
    }

    /**
     * Idles pending main-thread work so the tap is taken, taps save, then polls next until it
     * returns true.
     */
    private static void save(UShowActivity show, java.util.concurrent.Callable<Boolean> next) throws Exception {
        ShadowLooper.idleMainLooper();
        show.findViewById(R.id.tv_u_show_save).performClick();
        AppServer.await(next);
    }
}
