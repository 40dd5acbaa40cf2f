package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.widget.BottomListDialog;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.feed.activity.FindAtUserListActivity;
import cn.lanlarex.www.ui.home.fragment.FoundFragment;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utility.WebActivity;

import com.brarevio.community.R;
import com.brarevio.community.feed.FeedManager;
import com.brarevio.community.feed.activity.FeedDetailActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.fragment.FeedListFragment;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.viewholder.FeedAdViewHolder;
import com.brarevio.community.feed.viewholder.FeedItemHolder;

/** H1: the community feed with its ad rows, a post's detail, a reply that mentions a followed member, a member's own reply deleted. */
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

        // Scrolling lays out the banner's ad row with the banner's text; tapping it opens the banner's link.
        RecyclerView.ViewHolder ad = row(feed.listView, null);
        TextView adText = ad.itemView.findViewById(R.id.tv_feed_content);
        assertTrue(adText.getText().toString().startsWith("Breakfasts, talks and review nights at your hub."));
        ad.itemView.performClick();
        Intent link = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getStringExtra("url").startsWith(server.server().baseUrl() + "activity/v3/index"));

        // The run-group post's row names its group; recycled for a post without a group, it names none.
        int welcome = row(feed.listView, "Introduce yourself").getAdapterPosition();
        RecyclerView.ViewHolder row = row(feed.listView, "Morning run group");
        TextView group = row.itemView.findViewById(R.id.feed_item_group_name);
        assertTrue(group.isShown() && group.getText().toString().equals("Runners"));
        adapter.bindViewHolder(row, welcome);
        assertFalse(group.isShown() && group.getText().toString().equals("Runners"));

        // Tapping the run-group post opens its detail.
        int position = indexOf(adapter, 4);
        feed.onItemClick(position, adapter.getItems().get(position));
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), open.getComponent().getClassName());
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class, open).setup().get();
        Steps.await(() -> server.server().requestLog().contains("GET sns/v2/news/4"));
        // The post has no reply yet: the reply page says so.
        TextView none = detail.findViewById(com.brarevio.community.R.id.tv_feed_reply_come_on);
        Steps.await(none::isShown);
        assertEquals(detail.getString(com.brarevio.community.R.string.feed_reply_come_on), none.getText().toString());

        // Typing "@" opens the mention picker; it lists the people Alex follows.
        EditText input = detail.findViewById(R.id.et_feed_detail_input);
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
        AppServer.tap(detail.findViewById(R.id.tv_feed_detail_send));
        Steps.await(() -> server.server().snapshot("comments").contains("welcome"));
        // The reply shows in the reply list with its writer and its time.
        Steps.await(() -> replyRow(detail.getWindow().getDecorView(), "welcome") != null);
        View sent = replyRow(detail.getWindow().getDecorView(), "welcome");
        assertTrue(textOf(sent.findViewById(R.id.feed_user)).contains("Alex Morgan"));
        TextView time = sent.findViewById(com.brarevio.community.R.id.info_time);
        assertTrue(time.getText().length() > 0);
        // The mention reached the server as a user id: the official account (4) gets an "at" message.
        assertTrue(server.server().snapshot("messages").contains("mentioned you"));

        // Alex (not the author) also likes the post: both tab counts move from 0 to 1.
        AppServer.tap(detail.findViewById(R.id.iv_feed_item_handler_like_img));
        Steps.await(() -> server.server().snapshot("likes").contains("\"postId\":4"));
        Steps.await(() -> shows(detail, R.string.feed_like, 1) && shows(detail, R.string.info_detail_reply2, 1));
    }

    /** Alex's post is deleted elsewhere (the app's own delete call) while its detail shows, so a like fails: the likes tab still reads 0. */
    @Test
    public void aFailedLikeLeavesTheLikeCount() throws Exception {
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class, new Intent().putExtra("feedId", 7)).setup().get();
        Steps.login(detail, "13800000001");
        Steps.await(() -> shows(detail, R.string.feed_like, 0));
        boolean[] deleted = {false};
        detail.requestData(FeedManager.getInstance().deleteFeed(7), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                deleted[0] = true;
            }
        });
        Steps.await(() -> deleted[0]);
        AppServer.tap(detail.findViewById(R.id.iv_feed_item_handler_like_img));
        Steps.await(() -> server.server().requestLog().contains("POST aggregation/app/sns/like/7/1") && FeedItemHolder.likeEnabled);
        assertTrue(shows(detail, R.string.feed_like, 0));
    }

    /** The seeded reply shows its writer; tapped by its writer, its menu shows once and offers delete, which deletes it. */
    @Test
    public void aMembersOwnReplyOffersDelete() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        FeedListFragment feed = feedList(main);
        feed.refreshList();
        FeedFlowAdapter adapter = (FeedFlowAdapter) feed.listView.getAdapter();
        Steps.await(() -> indexOf(adapter, 1) >= 0);
        int position = indexOf(adapter, 1);
        feed.onItemClick(position, adapter.getItems().get(position));
        // The post arrives before the reply page exists (the window is not laid out yet, so the pager has made no
        // page); the page lists the post's replies once it is made.
        ActivityController<FeedDetailActivity> opening = Robolectric.buildActivity(FeedDetailActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).create().start().postCreate(null).resume();
        FeedDetailActivity detail = opening.get();
        Steps.await(() -> ((ViewGroup) detail.findViewById(R.id.layout_feed)).getChildCount() > 0);
        opening.visible();
        Steps.await(() -> replyRow(detail.getWindow().getDecorView(), "Hello everyone!") != null);
        View reply = replyRow(detail.getWindow().getDecorView(), "Hello everyone!");
        assertTrue(textOf(reply.findViewById(R.id.feed_user)).contains("Alex Morgan"));
        // The reply row holds only what it fills: unscrolled, the seeded reply's words show under its writer.
        assertTrue(reply.findViewById(com.brarevio.community.R.id.info_reply_content).getGlobalVisibleRect(new Rect()));

        AppServer.tap(reply);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof BottomListDialog && menu.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomListDialog).count());
        ListView items = Steps.listIn(menu.getWindow().getDecorView());
        Steps.await(() -> items.getChildCount() > 0);
        assertEquals(1, items.getCount());
        assertEquals(detail.getString(com.brarevio.community.R.string.reply_detail_delete), textOf(items.getChildAt(0)));
        items.performItemClick(items.getChildAt(0), 0, 0);
        Steps.await(() -> !server.server().snapshot("comments").contains("Hello everyone!"));
        Steps.await(() -> replyRow(detail.getWindow().getDecorView(), "Hello everyone!") == null);
    }

    /** Post 1 has 11 replies, two pages; one is deleted meanwhile, so the second page comes back empty: the ten listed stay, without the "come on" line. */
    @Test
    public void anEmptyLaterPageOfRepliesKeepsTheListedOnes() throws Exception {
        FeedDetailActivity writer = Robolectric.buildActivity(FeedDetailActivity.class, new Intent().putExtra("feedId", 1)).setup().get();
        Steps.login(writer, "13800000001");
        for (int i = 1; i <= 10; i++) {
            Map<String, String> reply = CommonParams.create();
            reply.put("postId", "1");
            reply.put("content", "Reply " + i);
            writer.requestData(FeedManager.getInstance().addComment(reply), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object o) {
                }
            });
        }
        Steps.await(() -> server.server().snapshot("comments").split("\"postId\":1").length == 12);
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class, new Intent().putExtra("feedId", 1)).setup().get();
        RecyclerView replies = detail.findViewById(R.id.llv_feed_reply);
        Steps.await(() -> replies.getAdapter().getItemCount() == 11); // ten replies and the loading row
        Map<String, String> gone = CommonParams.create();
        gone.put("id", "1");
        gone.put("postId", "1");
        gone.put("userId", "1");
        detail.requestData(FeedManager.getInstance().deleteComment(gone), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                replies.smoothScrollToPosition(10);
            }
        });
        Steps.await(() -> replies.getAdapter().getItemCount() == 10);
        assertFalse(detail.findViewById(R.id.tv_feed_reply_come_on).isShown());
    }

    /** The detail's tab title for the label reads "label count". */
    static boolean shows(FeedDetailActivity detail, int label, int count) {
        return Steps.withText(detail.getWindow().getDecorView(), detail.getString(label) + " " + count) != null;
    }

    /** The shown reply row whose text holds the words, or null. */
    static View replyRow(View root, String words) {
        if (root.getId() == com.brarevio.community.R.id.info_reply_content && root.isShown()
                && textOf(root).contains(words)) return (View) root.getParent();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = replyRow(((ViewGroup) root).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String textOf(View root) {
        if (root instanceof TextView) return ((TextView) root).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) root).getChildAt(i)));
        }
        return text.toString();
    }

    /** Scrolls the feed row by row until a post row whose text starts so (an ad row for null) is laid out. */
    private static RecyclerView.ViewHolder row(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            final int position = i;
            list.scrollToPosition(position);
            Steps.await(() -> list.findViewHolderForAdapterPosition(position) != null);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            TextView content = row.itemView.findViewById(R.id.tv_info_content);
            if (text == null ? row instanceof FeedAdViewHolder
                    : !(row instanceof FeedAdViewHolder) && content != null && content.getText().toString().startsWith(text)) {
                return row;
            }
        }
        throw new AssertionError("no such row in the feed: " + text);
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
