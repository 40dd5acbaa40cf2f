/*
 * Drives the company picker against the AppServer rule's backend. A host list activity is only
 * created, the test signs in, and the router opens the picker for a result. The test waits for its
 * two rows and taps the footer's create button. It then hands the picker a created company as the
 * create screen's result, and finally taps the new row. The picker's row count going from 2 to 3
 * shows the created company joined the list, and the id in the picker's result shows that row is
 * the one chosen.
 */
package cn.lanlarex.www.jobs.g;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import com.brarevio.community.feed.model.CompanyVo;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.company.activity.CompanyCreateActivity;
import cn.lanlarex.www.ui.company.activity.CompanyListActivity;
import cn.lanlarex.www.ui.personal.order.OrderCompanyActivity;

/** G5: the company picker lists my companies; one created from its footer joins the list and can be chosen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCompanyTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void companyCreatedFromThePickerIsListedAndChosen() throws Exception {
        // only created: shown signed out, its lists would end the session that SignIn starts
        CompanyListActivity host = Robolectric.buildActivity(CompanyListActivity.class).create().get();
        SignIn.as(host, "13800000001");
        // The trailing request code makes the router start the picker for a result, so the intent
        // is read with getNextStartedActivityForResult.
        UrlRouter.getInstance().openLanlarex(host, "OrderCompany", null, 1050);
        OrderCompanyActivity picker = Robolectric.buildActivity(OrderCompanyActivity.class,
                Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.list_view);
        // Two rows are one company and the create footer; the count is polled because the list
        // fills from the server asynchronously.
        AppServer.await(() -> rows.getAdapter().getItemCount() == 2);
        showRow(rows, 1); // the footer: "create a company"

        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rent_company_create).performClick();
        ShadowActivity.IntentForResult create = Shadows.shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(CompanyCreateActivity.class.getName(), create.intent.getComponent().getClassName());
        CompanyVo created = new CompanyVo();
        created.setId(7);
        created.setName("Kite Labs");
        // Stands in for the create screen finishing: the picker's result handling gets a company
        // with id 7 under the "company" extra.
        Shadows.shadowOf(picker).receiveResult(create.intent, Activity.RESULT_OK, new Intent().putExtra("company", created));
        AppServer.await(() -> rows.getAdapter().getItemCount() == 3);
        showRow(rows, 1);

        // Position 1 now holds the created company, as the id 7 check confirms; tapping it sets
        // the picker's result under "CompanyVo".
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        CompanyVo chosen = Shadows.shadowOf(picker).getResultIntent().getParcelableExtra("CompanyVo");
        assertEquals(7, chosen.getId());
    }

    /**
     * Scrolls first so the RecyclerView binds a holder for the position, since
     * findViewHolderForAdapterPosition gives null for rows that are not laid out.
     */
    private static void showRow(RecyclerView rows, int position) throws Exception {
        rows.scrollToPosition(position);
        AppServer.await(() -> rows.findViewHolderForAdapterPosition(position) != null);
    }
}
