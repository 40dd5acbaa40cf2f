package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TabWidget;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;

import com.brarevio.community.AppResources;
import com.brarevio.community.feed.fragment.FeedListFragment;
import com.brarevio.community.group.activity.GroupListActivity;
import com.brarevio.community.group.adapter.GroupListAdapter;
import com.brarevio.community.databinding.GroupAddButtonBinding;
import com.brarevio.community.databinding.GroupCreateBinding;
import com.brarevio.community.databinding.GroupSummaryBinding;
import com.brarevio.community.group.activity.GroupCreateActivity;
import com.brarevio.community.group.activity.GroupMainActivity;

/** H5: interest groups — the list from the feed header, creating one, a group's page, following and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void groupListOpensAGroupThatAMemberFollows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000003");
        AppServer.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1)); // the Community tab
        FeedListFragment feed = FeedTest.feedList(main);
        Steps.await(() -> NewsTest.categories(feed) != null && NewsTest.categories(feed).findViewHolderForAdapterPosition(0) != null);
        AppServer.tap(NewsTest.categories(feed).findViewHolderForAdapterPosition(0).itemView.findViewById(AppResources.Id.tv_all));
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), open.getComponent().getClassName());
        GroupListActivity first = Robolectric.buildActivity(GroupListActivity.class, open).setup().get();
        Steps.await(() -> cardOf(first) >= 0);
        // Casey is in no group: the list shows "my groups", the create button, "hot groups" and the runners.
        createGroup(first, Steps.filledList(first.getWindow().getDecorView()), "Chess club");
        // Opened again, the list shows Casey's new group first under "my groups"; the runners stay under "hot groups".
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class, open).setup().get();
        Steps.await(() -> cardOf(groups) >= 0);
        RecyclerView list = Steps.filledList(groups.getWindow().getDecorView());
        GroupListAdapter adapter = (GroupListAdapter) list.getAdapter();
        assertEquals(1, adapter.getManagedCount());
        assertEquals("Chess club", adapter.getGroup(1).getGroupName());
        int runners = adapter.getDataCount() - 1;
        assertEquals("Runners", adapter.getGroup(runners).getGroupName());
        GroupMainActivity group = openGroup(groups, list, runners);
        assertEquals(1, group.getIntent().getIntExtra("id", 0));
        // Runners (group type 1) is neither joined by request nor followed: its join control keeps the layout's words.
        assertEquals("Join or leave this group", header(group).memberCountText.getText().toString());
        // Its join control joins; the page reloads the group, which now reads as followed, so the next tap leaves.
        joinThenLeave(group, 1);
        assertTrue(server.server().requestLog().contains("GET sns/news/group"));
        // The second group, Chess club, reads as not followed: its control joins it, then leaves it; Runners stays left.
        int chess = adapter.getGroup(1).getId();
        joinThenLeave(openGroup(groups, list, 1), chess);
        assertFalse(server.server().snapshot("groupFollows").contains("\"userId\":3"));
    }

    /** Opens the group page from its card in the list, once the page's header shows the group. */
    private GroupMainActivity openGroup(GroupListActivity groups, RecyclerView list, int position) throws Exception {
        // The card as the list binds it (the cards are too tall to lay out side by side here).
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, 100);
        list.getAdapter().bindViewHolder(card, position);
        // The card's own layout (not the holder's row) carries the binding's click.
        Steps.clickable(((ViewGroup) card.itemView).getChildAt(0)).performClick();
        Intent detail = Shadows.shadowOf(groups).getNextStartedActivity();
        GroupMainActivity group = Robolectric.buildActivity(GroupMainActivity.class, detail).setup().get();
        // The header (group_main_header) binds the group once it has loaded; its member count follows the group.
        Steps.await(() -> header(group) != null && header(group).memberCountText.hasOnClickListeners());
        return group;
    }

    /** Taps the group page's join control twice: the first tap's follow is stored, the second (after the reload) leaves. */
    private void joinThenLeave(GroupMainActivity group, int groupId) throws Exception {
        String follow = "\"groupId\":" + groupId + ",\"userId\":3";
        long loads = count("GET sns/getPostGroupDetail");
        AppServer.tap(header(group).memberCountText);
        Steps.await(() -> server.server().snapshot("groupFollows").contains(follow));
        // The page loads the group again, then its posts (each load of a group is followed by one of its
        // posts): once those are asked for, the header holds the reloaded group.
        Steps.await(() -> count("GET sns/getPostGroupDetail") > loads
                && count("GET sns/news/group") == count("GET sns/getPostGroupDetail"));
        AppServer.tap(header(group).memberCountText);
        Steps.await(() -> !server.server().snapshot("groupFollows").contains(follow));
    }

    private long count(String request) {
        return server.server().requestLog().stream().filter(request::equals).count();
    }

    /** Taps the list's create button, names the group and sends it. */
    private void createGroup(GroupListActivity groups, RecyclerView list, String name) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            if (DataBindingUtil.getBinding(row.itemView) instanceof GroupAddButtonBinding) {
                list.getAdapter().bindViewHolder(row, i);
                Steps.await(() -> Steps.clickable(row.itemView) != null);
                Steps.clickable(row.itemView).performClick();
                break;
            }
        }
        Intent open = Shadows.shadowOf(groups).getNextStartedActivityForResult().intent;
        GroupCreateActivity create = Robolectric.buildActivity(GroupCreateActivity.class, open).setup().get();
        GroupCreateBinding form = DataBindingUtil.getBinding(((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0));
        // Sent without a name, the form asks for one and sends nothing.
        AppServer.tap(form.publicSelector);
        assertEquals(create.getString(AppResources.String.group_create_name_empty),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(cn.lanlarex.www.R.id.toast_message)).getText().toString());
        assertFalse(create.isFinishing());
        assertFalse(server.server().requestLog().contains("GET sns/addPostGroup"));
        form.groupNameInput.setText(name);
        AppServer.tap(form.publicSelector);
        Steps.await(create::isFinishing);
        assertTrue(server.server().snapshot("groups").contains("\"groupName\":\"" + name + "\""));
    }

    static int cardOf(GroupListActivity groups) {
        RecyclerView list = Steps.filledList(groups.getWindow().getDecorView());
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 100) return i;
        }
        return -1;
    }

    static GroupSummaryBinding header(GroupMainActivity group) {
        RecyclerView list = Steps.filledList(group.getWindow().getDecorView());
        return list == null || list.getChildCount() == 0 ? null : DataBindingUtil.getBinding(list.getChildAt(0));
    }
}
