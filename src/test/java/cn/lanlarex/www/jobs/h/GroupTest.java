package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TabWidget;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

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

/** H5: interest groups — the list from the feed header, creating one, a group's page, following it. */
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
        // The card as the list binds it (the cards are too tall to lay out side by side here).
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, 100);
        list.getAdapter().bindViewHolder(card, runners);
        // The card's own layout (not the holder's row) carries the binding's click.
        Steps.clickable(((ViewGroup) card.itemView).getChildAt(0)).performClick();
        Intent detail = Shadows.shadowOf(groups).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("id", 0));

        GroupMainActivity group = Robolectric.buildActivity(GroupMainActivity.class, detail).setup().get();
        // The header (group_main_header) binds the group once it has loaded; its member count follows the group.
        Steps.await(() -> header(group) != null && header(group).memberCountText.hasOnClickListeners());
        // Runners (group type 1) is neither joined by request nor followed: its join control keeps the layout's words.
        assertEquals("Join or leave this group", header(group).memberCountText.getText().toString());
        AppServer.tap(header(group).memberCountText);
        Steps.await(() -> server.server().snapshot("groupFollows").contains("\"userId\":3"));
        assertTrue(server.server().requestLog().contains("GET sns/news/group"));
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
