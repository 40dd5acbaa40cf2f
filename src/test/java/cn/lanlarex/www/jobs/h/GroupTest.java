package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.graphics.Rect;
import android.widget.TabWidget;
import android.widget.TextView;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.jobs.b.LoginTest;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;

import com.brarevio.community.R;
import com.brarevio.community.feed.fragment.FeedListFragment;
import com.brarevio.community.group.activity.GroupListActivity;
import com.brarevio.community.group.adapter.GroupListAdapter;
import com.brarevio.community.databinding.GroupAddButtonBinding;
import com.brarevio.community.databinding.GroupCreateBinding;
import com.brarevio.community.databinding.GroupItemBinding;
import com.brarevio.community.databinding.GroupSummaryBinding;
import com.brarevio.community.group.activity.GroupCreateActivity;
import com.brarevio.community.group.activity.GroupMainActivity;
import com.brarevio.community.group.activity.GroupMemberListActivity;
import com.brarevio.community.group.activity.GroupSingleMemberListActivity;
import com.brarevio.community.group.fragment.GroupApplyFragment;

/**
 * H5: interest groups — the list from the feed header, creating one, a group's page, following and leaving it, a
 * club joined by request that a manager approves, an open group followed and unfollowed, and a member's new public
 * and interest groups as another member finds, follows and asks to join them.
 */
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
        AppServer.tap(NewsTest.categories(feed).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_all));
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), open.getComponent().getClassName());
        GroupListActivity first = Robolectric.buildActivity(GroupListActivity.class, open).setup().get();
        Steps.await(() -> cardOf(first) >= 0);
        // Casey is in no group: the list shows "my groups", the create button, "hot groups" and the runners. She makes
        // a public group and an interest group (groups 5 and 6).
        createGroup(first, Steps.filledList(first.getWindow().getDecorView()), "Chess club", false);
        createGroup(first, Steps.filledList(first.getWindow().getDecorView()), "Go club", true);
        // Opened again, the list shows Casey's new groups first under "my groups"; the runners stay under "hot groups".
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class, open).setup().get();
        Steps.await(() -> cardOf(groups) >= 0);
        RecyclerView list = Steps.filledList(groups.getWindow().getDecorView());
        GroupListAdapter adapter = (GroupListAdapter) list.getAdapter();
        assertEquals(2, adapter.getManagedCount());
        assertEquals("Chess club", adapter.getGroup(1).getGroupName());
        // The section title holds only its words: the group's name shows on the first screen.
        Steps.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        GroupItemBinding card = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(card.groupTitleText.getGlobalVisibleRect(new Rect()));
        // A finger on the card's name opens the group.
        int[] name = new int[2];
        card.groupTitleText.getLocationInWindow(name);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            groups.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    name[0] + card.groupTitleText.getWidth() / 2f, name[1] + card.groupTitleText.getHeight() / 2f, 0));
        }
        Steps.await(() -> true);
        Intent opened = Shadows.shadowOf(groups).getNextStartedActivity();
        assertEquals(GroupMainActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("id", 0));
        int runners = position(adapter, "Runners");
        assertTrue(runners > adapter.getManagedCount());
        GroupMainActivity group = openGroup(groups, list, runners);
        assertEquals(1, group.getIntent().getIntExtra("id", 0));
        // Its first post shows under the header, member heads and count on the default (small) screen.
        RecyclerView page = Steps.filledList(group.getWindow().getDecorView());
        Steps.await(() -> page.findViewHolderForAdapterPosition(1) != null);
        assertTrue(page.findViewHolderForAdapterPosition(1).itemView.isShown());
        assertTrue(page.findViewHolderForAdapterPosition(1).itemView.getTop() < page.getHeight());
        // Runners (group type 1) is neither joined by request nor followed: its join control keeps the layout's words.
        assertEquals("Join or leave this group", header(group).memberCountText.getText().toString());
        // Its join control joins; the page reloads the group, which now reads as followed, so the next tap leaves.
        joinThenLeave(group, 1);
        assertTrue(server.server().requestLog().contains("GET sns/news/group"));
        assertFalse(server.server().snapshot("groupFollows").contains("\"userId\":3"));
        // Blair sees both new groups under "hot groups", each card with its type's icon and status; she follows the
        // public one and asks to join the interest one (type 2, visible 1: joined by request).
        Steps.login(main, "13800000002");
        Steps.await(() -> UserVo.get(main).getId() == 2);
        GroupListActivity blair = Robolectric.buildActivity(GroupListActivity.class, open).setup().get();
        Steps.await(() -> cardOf(blair) >= 0);
        RecyclerView others = Steps.filledList(blair.getWindow().getDecorView());
        int at = card(others, "Chess club", R.drawable.group_public);
        GroupMainActivity chess = openGroup(blair, others, at);
        assertEquals("Follow", header(chess).memberCountText.getText().toString());
        AppServer.tap(header(chess).memberCountText);
        Steps.await(() -> server.server().snapshot("groupFollows").contains("\"groupId\":5,\"userId\":2"));
        int go = card(others, "Go club", R.drawable.group_intrest);
        TextView join = header(openGroup(blair, others, go)).memberCountText;
        assertEquals("Join", join.getText().toString());
        AppServer.tap(join);
        Steps.await(() -> server.server().snapshot("groupMembers").contains("\"groupId\":6,\"userId\":2,\"role\":3,\"status\":0"));
        // Opened again (an empty group's page loads twice), the control reads as asked and takes no second tap.
        join = header(openGroup(blair, others, go)).memberCountText;
        assertEquals("Requested", join.getText().toString());
        assertFalse(join.isEnabled());
    }

    @Test
    public void aClubTakesAMemberByRequestAndAnOpenGroupIsFollowed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000003");
        // Book club (group type 2, visible 1) is joined by request: Casey asks; the control then waits, disabled.
        // The page draws under the status bar (setTranslucentStatus); its title row lies below it.
        LoginTest.statusBarShown();
        GroupMainActivity asked = page(main, 3);
        LoginTest.belowStatusBar(asked.findViewById(com.brarevio.community.R.id.group_head_icon_layout));
        TextView join = header(asked).memberCountText;
        assertEquals("Join", join.getText().toString());
        AppServer.tap(join);
        Steps.await(() -> !join.isEnabled());
        assertEquals("Requested", join.getText().toString());
        TextView waiting = header(page(main, 3)).memberCountText;
        assertEquals("Requested", waiting.getText().toString());
        assertFalse(waiting.isEnabled());
        // Blair runs the club: its member heads open the members, whose Requests tab approves Casey.
        Steps.login(main, "13800000002");
        Steps.await(() -> UserVo.get(main).getId() == 2);
        GroupMainActivity own = page(main, 3);
        AppServer.tap(header(own).headView.findViewById(com.brarevio.community.R.id.group_person_1));
        GroupMemberListActivity members = Robolectric.buildActivity(GroupMemberListActivity.class,
                Shadows.shadowOf(own).getNextStartedActivityForResult().intent).setup().get();
        AppServer.tap((View) Steps.withText(members.getWindow().getDecorView(), "Requests").getParent());
        View requests = members.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GroupApplyFragment).findFirst().get().getView();
        Steps.await(() -> Steps.withText(requests, "Casey Li") != null);
        AppServer.tap(Steps.withText(requests, "Approve"));
        Steps.await(() -> server.server().snapshot("groupMembers").contains("\"groupId\":3,\"userId\":3,\"role\":3,\"status\":1"));
        // Casey is in: the control is gone and the club counts three members.
        Steps.login(main, "13800000003");
        Steps.await(() -> UserVo.get(main).getId() == 3);
        GroupSummaryBinding club = header(page(main, 3));
        assertEquals(View.GONE, club.memberCountText.getVisibility());
        assertEquals("3 members", club.joinText.getText().toString());
        // Design talks (group type 2, visible 3) is followed: a tap follows, a second one unfollows.
        GroupMainActivity talks = page(main, 4);
        assertEquals("Follow", header(talks).memberCountText.getText().toString());
        AppServer.tap(header(talks).memberCountText);
        Steps.await(() -> header(talks).memberCountText.isSelected());
        assertEquals("Following", header(talks).memberCountText.getText().toString());
        assertEquals("1 follower", header(talks).joinText.getText().toString());
        AppServer.tap(header(talks).memberCountText);
        Steps.await(() -> !header(talks).memberCountText.isSelected());
        assertEquals("Follow", header(talks).memberCountText.getText().toString());
        assertFalse(server.server().snapshot("groupFollows").contains("\"userId\":3"));
    }

    @Test
    public void aMemberListShowsOnceAfterTheScreenTurns() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000003");
        // Casey is not in Book club: its member heads open the plain member list.
        GroupMainActivity club = page(main, 3);
        AppServer.tap(header(club).headView.findViewById(com.brarevio.community.R.id.group_person_1));
        ActivityController<GroupSingleMemberListActivity> turned = Robolectric.buildActivity(GroupSingleMemberListActivity.class,
                Shadows.shadowOf(club).getNextStartedActivityForResult().intent).setup();
        turned.recreate();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());
    }

    /** Opens a group's page by its id, once its header shows the group and its first post has loaded under it. */
    private static GroupMainActivity page(MainActivity main, int id) throws Exception {
        GroupMainActivity group = Robolectric.buildActivity(GroupMainActivity.class,
                new Intent(main, GroupMainActivity.class).putExtra("id", id)).setup().get();
        Steps.await(() -> header(group) != null && header(group).memberCountText.hasOnClickListeners()
                && Steps.filledList(group.getWindow().getDecorView()).findViewHolderForAdapterPosition(1) != null);
        return group;
    }

    /** Opens the group page from its card in the list, once the page's header shows the group. */
    private GroupMainActivity openGroup(GroupListActivity groups, RecyclerView list, int position) throws Exception {
        SystemClock.sleep(400); // a user's pace: BaseActivity drops a second start of one screen within 0.4 s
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

    /** Taps the list's create button, names the group, picks its type's row (public or interest) and sends it. */
    private void createGroup(GroupListActivity groups, RecyclerView list, String name, boolean interest)
            throws Exception {
        SystemClock.sleep(400); // a user's pace (see openGroup)
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            if (DataBindingUtil.getBinding(row.itemView) instanceof GroupAddButtonBinding) {
                list.getAdapter().bindViewHolder(row, i);
                // The card's own layout (not the holder's row) carries the binding's click.
                Steps.clickable(((ViewGroup) row.itemView).getChildAt(0)).performClick();
                break;
            }
        }
        Intent open = Shadows.shadowOf(groups).getNextStartedActivityForResult().intent;
        GroupCreateActivity create = Robolectric.buildActivity(GroupCreateActivity.class, open).setup().get();
        GroupCreateBinding form = DataBindingUtil.getBinding(((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0));
        // Sent without a name, the form asks for one and sends nothing.
        long sent = count("GET sns/addPostGroup");
        AppServer.tap(form.publicSelector);
        assertEquals(create.getString(R.string.group_create_name_empty),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(cn.lanlarex.www.R.id.toast_message)).getText().toString());
        assertFalse(create.isFinishing());
        assertEquals(sent, count("GET sns/addPostGroup"));
        form.groupNameInput.setText(name);
        AppServer.tap(interest ? form.interestSelectorLayout : form.publicSelectorLayout);
        AppServer.tap(form.publicSelector);
        Steps.await(create::isFinishing);
        assertTrue(server.server().snapshot("groups").contains("\"groupName\":\"" + name + "\""));
    }

    private static int position(GroupListAdapter adapter, String name) {
        int at = adapter.getDataCount() - 1;
        while (!name.equals(adapter.getGroup(at).getGroupName())) at--;
        return at;
    }

    /** The named group's position in the list, once its card (as the list binds it) shows the icon and a status. */
    private static int card(RecyclerView list, String name, int icon) {
        int at = position((GroupListAdapter) list.getAdapter(), name);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 100);
        list.getAdapter().bindViewHolder(holder, at);
        GroupItemBinding card = DataBindingUtil.getBinding(holder.itemView);
        assertEquals(icon, Shadows.shadowOf(card.groupStyleImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, card.groupStyleText.getVisibility());
        return at;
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
