package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.activity.FansListActivity;
import cn.lanlarex.www.ui.personal.activity.FollowListActivity;

import com.brarevio.community.AppResources;
import com.brarevio.community.feed.fragment.FeedListFragment;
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
        FeedListFragment feed = FeedTest.feedList(main);
        Steps.await(() -> NewsTest.categories(feed) != null && NewsTest.categories(feed).findViewHolderForAdapterPosition(2) != null);
        NewsTest.categories(feed).findViewHolderForAdapterPosition(2).itemView.findViewById(AppResources.Id.tv_all).performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FindPeopleActivity.class.getName(), open.getComponent().getClassName());

        FindPeopleActivity find = Robolectric.buildActivity(FindPeopleActivity.class, open).setup().get();
        Steps.await(() -> Steps.filledList(find.getWindow().getDecorView()) != null
                && ((UserListAdapter) Steps.filledList(find.getWindow().getDecorView()).getAdapter()).getDataCount() > 0);
        RecyclerView people = Steps.filledList(find.getWindow().getDecorView());
        UserListAdapter adapter = (UserListAdapter) people.getAdapter();
        UserVo first = adapter.setPosition(0);
        adapter.listener.onItemClick2(0);
        Intent profile = Shadows.shadowOf(find).getNextStartedActivity();
        assertEquals(server.server().baseUrl() + "user/userDetail?userId=" + first.getId(), profile.getStringExtra("url"));
    }

    @Test
    public void followAndFansRoutesListWhoTheMemberFollowsAndWhoFollowsThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://userFollowList");
        FollowListActivity following = Robolectric.buildActivity(FollowListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        Steps.await(() -> names(following).equals("Community Desk"));
        UrlRouter.getInstance().openUri(main, "lanlarex://userFansList");
        FansListActivity fans = Robolectric.buildActivity(FansListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        Steps.await(() -> names(fans).equals("Blair Chen"));
    }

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
