/*
 * Drives a logged-in member from the community feed to post 1's detail, then opens the detail's
 * more menu and picks its first entry to reach the complaint form. It submits a description and
 * checks the server's stored reports. The AppServer rule supplies the backend whose request log
 * and "reports" snapshot the assertions read. Each screen is built from the intent the previous
 * screen started, so the steps must run in this order.
 */
package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;

import com.brarevio.community.R;
import com.brarevio.community.feed.activity.ComplaintsDetailsActivity;
import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.fragment.FeedListFragment;

/** H1: a complaint from a post's more menu is stored against that post, not its author. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void complaintOnAPostIsStoredAgainstThePost() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        FeedListFragment feed = FeedTest.feedList(main);
        feed.refreshList();
        final FeedFlowAdapter adapter = (FeedFlowAdapter) feed.listView.getAdapter();
        // Post 1 is written by member 4.
        Steps.await(() -> FeedTest.indexOf(adapter, 1) >= 0);
        int position = FeedTest.indexOf(adapter, 1);
        // The post is opened through the fragment's own click handler with the adapter item, so
        // the detail intent is recorded by the shadow rather than launched.
        feed.onItemClick(position, adapter.getItems().get(position));
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class, open).setup().get();
        // Waiting for the detail's fetch of post 1 means the post is loaded before its menu is
        // used.
        Steps.await(() -> server.server().requestLog().contains("GET sns/v2/news/1"));

        AppServer.tap(detail.findViewById(R.id.head_right_image));
        ListView menu = Steps.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The first menu row is taken as the complaint entry; the next assertion fails if it
        // starts any other screen.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Intent complain = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ComplaintsDetailsActivity.class.getName(), complain.getComponent().getClassName());

        ComplaintsDetailsActivity report = Robolectric.buildActivity(ComplaintsDetailsActivity.class, complain).setup().get();
        ((EditText) report.findViewById(R.id.et_repart_describe)).setText("advert");
        report.findViewById(R.id.comfirm_btn).performClick();
        // The form finishing counts as the submission having completed, and only then is the
        // reports snapshot read.
        Steps.await(report::isFinishing);
        String reports = server.server().snapshot("reports");
        // The snapshot is also the failure message, so a failure shows what was stored.
        assertTrue(reports, reports.contains("\"postId\":1"));
    }
}
