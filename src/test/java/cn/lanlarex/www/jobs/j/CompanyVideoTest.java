package cn.lanlarex.www.jobs.j;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.brarevio.video.activity.VideoMainActivity;
import com.brarevio.video.beans.VideoReplyVo;
import com.brarevio.video.beans.VideoVo;
import com.brarevio.video.detail.VideoDetailPresenter;
import com.brarevio.video.fragment.VideoReplyListFragment;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.testing.AppServer;

/** J2: a company-video web link opens the native video screen, which loads the video; a comment sent from the foot bar is posted on it and listed. */
@RunWith(RobolectricTestRunner.class)
public class CompanyVideoTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void videoLinkOpensTheVideoScreenAndACommentIsPosted() throws Exception {
        // Any screen of the app: creating it puts the app's link interceptor on the router.
        Activity host = Robolectric.buildActivity(Host.class).setup().get();
        UrlRouter.getInstance().openUri(host, UrlConstants.baseUrl + "companyVideo/getVideoDetail?id=1");
        Intent open = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(VideoMainActivity.class.getName(), open.getComponent().getClassName());
        VideoMainActivity video = Robolectric.buildActivity(VideoMainActivity.class, open).setup().get();
        VideoDetailPresenter presenter = org.robolectric.util.ReflectionHelpers.getField(video, "presenter");
        AppServer.await(() -> presenter.loaded);
        VideoVo shown = presenter.getVideos().get(0);
        assertEquals(1, shown.getId());
        // The like animation stands on the page only while it plays: no blank square before the first like.
        assertFalse(video.findViewById(cn.lanlarex.www.R.id.video_show_like_gif).isShown());
        // The page fills the screen: the like control stands whole on it, beside the video's info, not under it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView list = video.findViewById(cn.lanlarex.www.R.id.video_recycler_view);
        com.brarevio.video.databinding.VideoShowBinding page = ((com.brarevio.video.ui.VideoViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        android.graphics.Rect like = new android.graphics.Rect(), info = new android.graphics.Rect();
        assertTrue(page.playerLayout.likeIcon.getGlobalVisibleRect(like) && like.height() == page.playerLayout.likeIcon.getHeight());
        assertTrue(page.infoLayout.getRoot().getGlobalVisibleRect(info) && !android.graphics.Rect.intersects(like, info));
        // The comment input lies at the foot of the screen and asks for a comment.
        android.widget.TextView input = org.robolectric.util.ReflectionHelpers.<com.brarevio.video.databinding.VideoMainBinding>getField(video, "binding").commentInput;
        assertTrue(input.getGlobalVisibleRect(info) && info.bottom == list.getRootView().getHeight());
        assertEquals(video.getString(cn.lanlarex.www.R.string.video_show_edit_hint), String.valueOf(input.getHint()));

        SignIn.as(video, "13800000002");
        // A comment typed from the foot bar's input and sent with the keyboard's action goes to the video on screen.
        AppServer.tap(input);
        android.widget.EditText field = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(cn.lanlarex.www.R.id.video_comment_input);
        field.setText("Great space");
        field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        AppServer.await(() -> shown.getCommentCnt() == 1);
        assertTrue(server.server().snapshot("videoComments").contains("Great space"));
        // The video's comment menu lists the reply.
        video.onVideoMenu(shown);
        VideoReplyListFragment replies = org.robolectric.util.ReflectionHelpers.getField(video, "replyFragment");
        AppServer.await(() -> replies.getAdapter() != null && replies.getAdapter().getDataCount() == 1);
        assertEquals("Great space", ((VideoReplyVo) replies.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void aSharedVideoIsCountedAndFollowsNoCompany() throws Exception {
        VideoMainActivity video = openVideo();
        VideoVo shown = org.robolectric.util.ReflectionHelpers.<VideoDetailPresenter>getField(video, "presenter").getVideos().get(0);
        int shares = shown.getShareCnt();
        SignIn.as(video, "13800000002");
        // The share icon opens the share sheet; the sheet hands its own intent back once the video is shared.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView list = video.findViewById(cn.lanlarex.www.R.id.video_recycler_view);
        AppServer.tap(((com.brarevio.video.ui.VideoViewHolder) list.findViewHolderForAdapterPosition(0)).binding.playerLayout.moreIcon);
        Intent sheet = Shadows.shadowOf(video).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(video).receiveResult(sheet, Activity.RESULT_OK, sheet);
        AppServer.await(() -> shown.getShareCnt() == shares + 1);
        assertFalse(server.server().requestLog().toString().contains("market/follow"));
    }

    @Test
    public void aReplySentFromTheSecondPageListsEachReplyOnce() throws Exception {
        VideoMainActivity video = openVideo();
        VideoVo shown = org.robolectric.util.ReflectionHelpers.<VideoDetailPresenter>getField(video, "presenter").getVideos().get(0);
        SignIn.as(video, "13800000002");
        for (int i = 1; i <= 11; i++) {
            video.sendReply(1, "Comment " + i, null, null);
        }
        AppServer.await(() -> shown.getCommentCnt() == 11);
        video.onVideoMenu(shown);
        VideoReplyListFragment replies = org.robolectric.util.ReflectionHelpers.getField(video, "replyFragment");
        AppServer.await(() -> replies.getAdapter() != null && replies.getAdapter().getDataCount() == 10);
        // The list reaches its end and loads its second page, then a reply is sent: the list reloads from the first page.
        replies.onLoadMore(null);
        AppServer.await(() -> replies.getAdapter().getDataCount() == 11);
        video.sendReply(1, "Comment 12", null, null);
        AppServer.await(() -> shown.getCommentCnt() == 12 && replies.getAdapter().getDataCount() != 11);
        java.util.List<VideoReplyVo> rows = replies.getAdapter().getData();
        assertEquals(10, rows.stream().map(VideoReplyVo::getContent).distinct().count());
        assertEquals(10, rows.size());
    }

    /** Opens video 1 through its web link, as the first case does, and waits for it to load. */
    private static VideoMainActivity openVideo() throws Exception {
        Activity host = Robolectric.buildActivity(Host.class).setup().get();
        UrlRouter.getInstance().openUri(host, UrlConstants.baseUrl + "companyVideo/getVideoDetail?id=1");
        VideoMainActivity video = Robolectric.buildActivity(VideoMainActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        VideoDetailPresenter presenter = org.robolectric.util.ReflectionHelpers.getField(video, "presenter");
        AppServer.await(() -> presenter.loaded);
        return video;
    }

    public static class Host extends BaseActivity {
    }
}
