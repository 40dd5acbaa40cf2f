package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.feed.activity.FindAtUserListActivity;
import cn.lanlarex.www.ui.home.fragment.FoundFragment;
import cn.lanlarex.www.ui.main.MainActivity;

import com.brarevio.community.AppResources;
import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.fragment.FeedListFragment;
import com.brarevio.community.feed.model.FeedVo;

/** H1: the community feed, a post's detail and a reply that mentions a followed member. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void feedOpensAPostAndAReplyMentionsAFollowedMember() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        FeedListFragment feed = feedList(main);
        feed.refreshList();
        final FeedFlowAdapter adapter = (FeedFlowAdapter) feed.listView.getAdapter();
        Steps.await(() -> indexOf(adapter, 4) >= 0);

        // Tapping the run-group post opens its detail.
        int position = indexOf(adapter, 4);
        feed.onItemClick(position, adapter.getItems().get(position));
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), open.getComponent().getClassName());
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class, open).setup().get();
        Steps.await(() -> server.server().requestLog().contains("GET sns/v2/news/4"));

        // Typing "@" opens the mention picker; it lists the people Alex follows.
        EditText input = detail.findViewById(AppResources.Id.et_feed_detail_input);
        input.append("@");
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(FindAtUserListActivity.class.getName(), pick.intent.getComponent().getClassName());
        FindAtUserListActivity picker = Robolectric.buildActivity(FindAtUserListActivity.class, pick.intent).setup().get();
        FindAtUserListActivity.FollowedUserListFragment list = (FindAtUserListActivity.FollowedUserListFragment)
                picker.getSupportFragmentManager().getFragments().get(0);
        Steps.await(() -> Steps.filledList(list.getView()) != null);
        list.onItemClick2(0);
        ShadowActivity picked = Shadows.shadowOf(picker);
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        Shadows.shadowOf(detail).receiveResult(pick.intent, picked.getResultCode(), picked.getResultIntent());

        input.append(" welcome");
        detail.findViewById(AppResources.Id.tv_feed_detail_send).performClick();
        Steps.await(() -> server.server().snapshot("comments").contains("welcome"));
        // The mention reached the server as a user id: the official account (4) gets an "at" message.
        assertTrue(server.server().snapshot("messages").contains("mentioned you"));

        // Alex (not the author) also likes the post: both tab counts move from 0 to 1.
        detail.findViewById(AppResources.Id.iv_feed_item_handler_like_img).performClick();
        Steps.await(() -> server.server().snapshot("likes").contains("\"postId\":4"));
        Steps.await(() -> shows(detail, AppResources.String.feed_like, 1) && shows(detail, AppResources.String.info_detail_reply2, 1));
    }

    /** The detail's tab title for the label reads "label count". */
    static boolean shows(FeedDetailActivity detail, int label, int count) {
        return Steps.withText(detail.getWindow().getDecorView(), detail.getString(label) + " " + count) != null;
    }

    static FeedListFragment feedList(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FoundFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof FeedListFragment) return (FeedListFragment) page;
                }
            }
        }
        throw new AssertionError("no feed list on the community tab");
    }

    static int indexOf(FeedFlowAdapter adapter, int postId) {
        if (adapter.getItems() == null) return -1;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            FeedVo vo = adapter.getItems().get(i);
            if (vo.getId() == postId && vo.getInfoType() != 19) return i;
        }
        return -1;
    }
}
