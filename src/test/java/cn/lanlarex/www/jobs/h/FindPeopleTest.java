/*
 * Covers finding people in four ways. The feed's category row opens FindPeopleActivity, whose user
 * list opens a profile web page. The suggested-people card in the feed follows a member, and
 * router routes open the following and fans lists. Each test logs in through a MainActivity and
 * waits on the AppServer rule's request log or snapshots. suggestedPeople scrolls the feed until
 * the card sits at the top, and names joins a list's names for comparison. One test checks that a
 * destroyed FindPeopleActivity can be collected.
 */
package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.activity.FansListActivity;
import cn.lanlarex.www.ui.personal.activity.FollowListActivity;

import com.brarevio.community.R;
import com.brarevio.community.feed.fragment.FeedListFragment;
import com.brarevio.community.feed.viewholder.FeedReportHolder;
import com.brarevio.community.find.FindPeopleActivity;
import com.brarevio.community.find.UserListAdapter;

/** H6: find people from the feed header, a member's profile page, and the following / fans lists. */
@RunWith(RobolectricTestRunner.class)
public class FindPeopleTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void findPeopleListsMembersAndOpensAProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        // Tab index 1 is the Community tab; tapping it comes before the feed's category row is
        // looked up.
        AppServer.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1)); // the Community tab
        FeedListFragment feed = FeedTest.feedList(main);
        // The category list and its third row are awaited together, since the row can only be
        // found once the list exists and is laid out.
        Steps.await(() -> NewsTest.categories(feed) != null && NewsTest.categories(feed).findViewHolderForAdapterPosition(2) != null);
        AppServer.tap(NewsTest.categories(feed).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_all));
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FindPeopleActivity.class.getName(), open.getComponent().getClassName());

        FindPeopleActivity find = Robolectric.buildActivity(FindPeopleActivity.class, open).setup().get();
        Steps.await(() -> Steps.filledList(find.getWindow().getDecorView()) != null
                && ((UserListAdapter) Steps.filledList(find.getWindow().getDecorView()).getAdapter()).getDataCount() > 0);
        RecyclerView people = Steps.filledList(find.getWindow().getDecorView());
        UserListAdapter adapter = (UserListAdapter) people.getAdapter();
        UserVo first = adapter.getItemAt(0);
        // Calls the adapter's listener directly with position 0, the same entry read into first,
        // so the expected URL can be built from that member's id.
        adapter.listener.onItemClick2(0);
        Intent profile = Shadows.shadowOf(find).getNextStartedActivity();
        // The profile is a web page: the url extra must equal baseUrl plus user/userDetail?userId=
        // and the member's id.
        assertEquals(server.server().baseUrl() + "user/userDetail?userId=" + first.getId(), profile.getStringExtra("url"));
    }

    @Test
    public void leavingFindPeopleLetsItsScreenGo() throws Exception {
        WeakReference<FindPeopleActivity> left = openAndLeaveFindPeople();
        // Garbage collection is requested on each poll; the test passes once the weak reference
        // clears, meaning nothing still holds the destroyed screen.
        Steps.await(() -> { System.gc(); return left.get() == null; });
    }

    /**
     * The controller and activity are referenced only from locals here, so after return only the
     * weak reference points at the activity.
     */
    private static WeakReference<FindPeopleActivity> openAndLeaveFindPeople() throws Exception {
        ActivityController<FindPeopleActivity> find = Robolectric.buildActivity(FindPeopleActivity.class).setup();
        Steps.await(() -> Steps.filledList(find.get().getWindow().getDecorView()) != null);
        WeakReference<FindPeopleActivity> left = new WeakReference<>(find.get());
        // The screen goes through pause, stop and destroy in lifecycle order before the reference
        // is handed back.
        find.pause().stop().destroy();
        return left;
    }

    @Test
    public void feedSuggestsMembersAndFollowsOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        AppServer.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1)); // the Community tab
        // The suggested-people card, at the top of the feed: its first member's Follow has room and follows Blair Chen.
        RecyclerView people = suggestedPeople(main).itemView.findViewById(R.id.rv_feed_item_report);
        // Position 0 is the card's first suggested member; the test expects that member's name and
        // a stored follow for target user 2.
        View member = people.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Blair Chen", ((TextView) member.findViewById(R.id.iv_feed_report_name)).getText().toString());
        AppServer.tap(member.findViewById(R.id.feed_item_follow));
        Steps.await(() -> server.server().snapshot("follows").contains("\"targetUserId\":2"));
    }

    @Test
    public void followMarksItsMemberWhenTheCardIsRefilledMeanwhile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        AppServer.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1)); // the Community tab
        FeedReportHolder card = suggestedPeople(main);
        RecyclerView people = card.itemView.findViewById(R.id.rv_feed_item_report);
        FeedReportHolder.ReportUserAdapter users = (FeedReportHolder.ReportUserAdapter) people.getAdapter();
        UserVo blair = users.getItemAt(0), next = users.getItemAt(1);
        AppServer.tap(people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_item_follow));
        // While Follow is on its way, the card is filled again without Blair Chen: the answer marks her, not the next member.
        card.setUsers(new ArrayList<>(users.getData().subList(1, users.getDataCount())));
        // Waits until either member is marked, then requires that the next one is not. The answer
        // must therefore mark the tapped UserVo itself, not whatever now sits at the tapped
        // position.
        Steps.await(() -> blair.getBeFollowed() || next.getBeFollowed());
        assertFalse(next.getBeFollowed());
    }

    /** The feed's suggested-people card, scrolled to the top of the Community tab's feed. */
    static FeedReportHolder suggestedPeople(MainActivity main) throws Exception {
        FeedListFragment feed = FeedTest.feedList(main);
        // The scan below starts only once the refreshed feed holds more than four rows.
        feed.refreshList();
        RecyclerView rows = feed.listView;
        Steps.await(() -> rows.getAdapter().getItemCount() > 4);
        int found = -1;
        // Scrolls one position at a time, waiting for each holder, and stops at the first
        // FeedReportHolder. If none is found, card stays -1 and the later wait never sees a
        // holder.
        for (int i = 0; found < 0 && i < rows.getAdapter().getItemCount(); i++) {
            final int position = i;
            rows.scrollToPosition(position);
            Steps.await(() -> rows.findViewHolderForAdapterPosition(position) != null);
            if (rows.findViewHolderForAdapterPosition(position) instanceof FeedReportHolder) found = position;
        }
        final int card = found;
        ((LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(card, 0);
        // The card is returned only once its top edge is at 0, so it sits at the top of the feed,
        // as the callers' taps on its inner rows expect.
        Steps.await(() -> rows.findViewHolderForAdapterPosition(card) != null && rows.findViewHolderForAdapterPosition(card).itemView.getTop() == 0);
        return (FeedReportHolder) rows.findViewHolderForAdapterPosition(card);
    }

    @Test
    public void followAndFansRoutesListWhoTheMemberFollowsAndWhoFollowsThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://userFollowList");
        FollowListActivity following = Robolectric.buildActivity(FollowListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits until the following list holds exactly one name; names returns an empty string
        // while no filled list exists, so the wait keeps polling.
        Steps.await(() -> names(following).equals("Community Desk"));
        UrlRouter.getInstance().openUri(main, "lanlarex://userFansList");
        FansListActivity fans = Robolectric.buildActivity(FansListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        Steps.await(() -> names(fans).equals("Blair Chen"));
    }

    /**
     * Joins each member's real name with commas; for example, two members give "A,B". Both list
     * screens are read through FollowListActivity.UserAdapter, so the fans list's adapter is cast
     * to that type too.
     */
    static String names(android.app.Activity list) {
        RecyclerView rows = Steps.filledList(list.getWindow().getDecorView());
        if (rows == null) return "";
        FollowListActivity.UserAdapter users = (FollowListActivity.UserAdapter) rows.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < users.getDataCount(); i++) {
            out.append(i == 0 ? "" : ",").append(users.getItem(i).getRealname());
        }
        return out.toString();
    }
}
