/*
 * Publishes posts through the app's postFeed route: a type dialog, then a plain or job editor,
 * whose publish hands the post to the FeedPostQueue singleton that sends it in the background.
 * Each test logs in, drives the editor or submits FeedVo objects to the queue directly, and then
 * polls the AppServer snapshot and request log until the queue has acted. The tests cover two
 * uploaded photos and the credit shown afterwards, a job post's label and pay unit, a refused post
 * kept for retry, and a waiting post removed while another is sent. openEditor and posted are
 * shared helpers for opening the editor and finding the post in the feed.
 */
package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;

import com.brarevio.community.feed.activity.FeedPostActivity;
import com.brarevio.community.feed.activity.FeedPostRecruitActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.fragment.FeedListFragment;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.group.activity.GroupNewsSendToActivity;

/** H2/H3: publishing a post (or a job post) through the post route, the type dialog, the editor and the background queue. */
@RunWith(RobolectricTestRunner.class)
public class PostFeedTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void aPostWithTwoPhotosIsUploadedToTheImageHostPublishedAndShownInTheFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        // Opens the plain editor through the route and the type dialog; see openEditor below.
        FeedPostActivity post = openEditor(main);
        EditText text = post.findViewById(R.id.et_feed_post_detail);
        text.setText("Lunch talk on Friday");
        Steps.await(() -> post.findViewById(R.id.tv_feed_post_publish).isEnabled());
        // An empty post (blank text, no photo) is refused: the publish button stays disabled.
        text.setText("   ");
        assertFalse(post.findViewById(R.id.tv_feed_post_publish).isEnabled());
        // Under a long text the editor scrolls: "Send to a group" is still reached and opens the group choice.
        text.setText(new String(new char[60]).replace("\0", "Lunch talk on Friday\n"));
        AppServer.tap(post.findViewById(R.id.ll_feed_post_group));
        assertEquals(GroupNewsSendToActivity.class.getName(),
                Shadows.shadowOf(post).getNextStartedActivityForResult().intent.getComponent().getClassName());

        StringBuilder picked = new StringBuilder();
        // Two temp files, each seven bytes: a PNG-like prefix, then 1, 2 and the index, so the two
        // files differ in their last byte.
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, (byte) i});
            }
            // The paths are joined by newlines, e.g. "/tmp/photo1.png\n/tmp/photo2.png" for the
            // picker result.
            picked.append(i == 0 ? "" : "\n").append(photo.getPath());
        }
        // Delivers the paths as if the photo picker had returned: request code 547, RESULT_OK, and
        // the joined paths under "data".
        Shadows.shadowOf(post).callOnActivityResult(547, Activity.RESULT_OK, new Intent().putExtra("data", picked.toString()));
        // Replaces the 60-line text with the short text, which the later snapshot and feed lookup
        // search for.
        text.setText("Lunch talk on Friday");
        Steps.await(() -> post.findViewById(R.id.tv_feed_post_publish).isEnabled());
        AppServer.tap(post.findViewById(R.id.tv_feed_post_publish));
        // Publishing only queues the post and finishes the editor, so the upload and publish are
        // awaited below.
        assertTrue(post.isFinishing());

        // The queue uploads the photo, then publishes the post with the stored file name.
        Steps.await(() -> server.server().snapshot("posts").contains("Lunch talk on Friday"));
        String posts = server.server().snapshot("posts");
        assertTrue(server.server().requestLog().contains("POST img/upload"));
        // (?s) lets .* cross newlines. Both names must be "u", letters or digits, then ".png",
        // joined by a comma, in one imgUrl field.
        assertTrue(posts.matches("(?s).*\"imgUrl\":\"u[0-9A-Za-z]+\\.png,u[0-9A-Za-z]+\\.png\".*"));
        // An empty saved queue shows the post was answered and removed, not just sent.
        Steps.await(() -> FeedPostQueue.getInstance().loadSavedFeeds().isEmpty());
        // The answer carries the task the post earned: its points show over the feed.
        Steps.await(() -> Steps.withText(main.getWindow().getDecorView(), main.getString(R.string.credit_add_format, 10)) != null);

        // The community feed, reloaded from the server, lists the new post with its two photos.
        FeedListFragment feed = FeedTest.feedList(main);
        // Reloads the feed from the server so the new post comes from the server's list rather
        // than local state.
        feed.refreshList();
        Steps.await(() -> posted(feed) != null);
        assertEquals(2, posted(feed).getImgUrlList().size());
    }

    @Test
    public void aJobPostWithALabelAndAPayUnitIsPublished() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://postFeed");
        // Picks the job row of the type dialog; the editor is started for a result, so it is read
        // with getNextStartedActivityForResult.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_feed_type_recruit).performClick();
        Intent editor = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FeedPostRecruitActivity.class.getName(), editor.getComponent().getClassName());
        FeedPostRecruitActivity post = Robolectric.buildActivity(FeedPostRecruitActivity.class, editor).setup().get();
        View root = post.getWindow().getDecorView();
        ((EditText) post.findViewById(R.id.et_feed_post_title)).setText("Backend engineer");

        // The labels come with the job's pay units; publishing needs one of each.
        Steps.await(() -> Steps.withText(root, "Full-time") != null);
        Steps.withText(root, "Full-time").performClick();
        // A label alone leaves publish disabled until a pay unit is chosen too.
        assertFalse(post.findViewById(R.id.tv_feed_post_publish).isEnabled());
        AppServer.tap(post.findViewById(R.id.tv_feed_post_recruit_value));
        // The pay units appear as a list in the latest dialog; item 0 ("Monthly") is picked.
        ListView units = Steps.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("Monthly", units.getAdapter().getItem(0).toString());
        Shadows.shadowOf(units).performItemClick(0);
        Steps.await(() -> post.findViewById(R.id.tv_feed_post_publish).isEnabled());
        AppServer.tap(post.findViewById(R.id.tv_feed_post_publish));

        Steps.await(() -> server.server().snapshot("posts").contains("Backend engineer"));
        // The snapshot is the failure message. Each [^}]* keeps the match inside one JSON object,
        // with title, infoType 4, salaryType 1 and labelIds [1] in that order.
        assertTrue(server.server().snapshot("posts"), server.server().snapshot("posts").matches(
                "(?s).*\"title\":\"Backend engineer\"[^}]*\"infoType\":4[^}]*\"salaryType\":1[^}]*\"labelIds\":\\[1].*"));
    }

    @Test
    public void aPostTheServerRefusesStaysQueuedForRetry() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000003");
        FeedVo feed = new FeedVo();
        feed.setInfoType(1);
        feed.setPostType(1);
        feed.setContent("Only for runners");
        feed.setGroupId(1); // Casey is not in the runners' group: the server answers 403
        // Submitted straight to the queue, without the editor, so only the queue and the server's
        // answer are under test.
        FeedPostQueue.getInstance().submit(feed);

        // Both conditions are needed: the post is still saved, and its request has already reached
        // the server.
        Steps.await(() -> FeedPostQueue.getInstance().loadSavedFeeds().size() == 1
                && server.server().requestLog().contains("POST aggregation/app/sns/v2/news/fresh"));
        // The refusal puts the post back in the queue to be tried again.
        Steps.await(feed::isRetry);
        assertEquals("Only for runners", FeedPostQueue.getInstance().loadSavedFeeds().get(0).getContent());
        assertTrue(!server.server().snapshot("posts").contains("Only for runners"));
        // Empties the singleton queue so the refused post does not stay in it after this test.
        FeedPostQueue.getInstance().clearAll();
    }

    @Test
    public void deletingAWaitingPostLeavesThePostBeingSentGoing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        FeedVo sending = new FeedVo(), waiting = new FeedVo();
        sending.setInfoType(1);
        sending.setContent("Coffee at ten");
        waiting.setInfoType(1);
        waiting.setContent("Never mind");
        // Both posts go into the queue one after the other; the first is taken for sending while
        // the second waits.
        FeedPostQueue.getInstance().submit(sending);
        FeedPostQueue.getInstance().submit(waiting);
        // Removed while still waiting, before the queue reaches it.
        FeedPostQueue.getInstance().removeFeed(waiting);

        // The post being sent is answered and leaves the queue; the deleted one is never sent.
        Steps.await(() -> FeedPostQueue.getInstance().loadSavedFeeds().isEmpty());
        assertTrue(server.server().snapshot("posts").contains("Coffee at ten"));
        assertFalse(server.server().snapshot("posts").contains("Never mind"));
    }

    /**
     * Treats a null item list as empty, so await can poll before the adapter has data; returns
     * null until the post is listed.
     */
    private static FeedVo posted(FeedListFragment feed) {
        List<FeedVo> items = ((FeedFlowAdapter) feed.listView.getAdapter()).getItems();
        for (FeedVo vo : items == null ? new ArrayList<FeedVo>() : items) {
            if ("Lunch talk on Friday".equals(vo.getContent())) return vo;
        }
        return null;
    }

    /**
     * The route shows a type-choice dialog; its news row starts the plain editor for a result,
     * which is then built as a FeedPostActivity.
     */
    static FeedPostActivity openEditor(MainActivity main) {
        UrlRouter.getInstance().openUri(main, "lanlarex://postFeed");
        Dialog types = ShadowDialog.getLatestDialog();
        types.findViewById(R.id.layout_feed_type_news).performClick();
        Intent editor = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FeedPostActivity.class.getName(), editor.getComponent().getClassName());
        return Robolectric.buildActivity(FeedPostActivity.class, editor).setup().get();
    }
}
