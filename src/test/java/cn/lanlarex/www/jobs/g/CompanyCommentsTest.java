/*
 * Publishes a comment for company 1 through the router's publishComment route and the post screen.
 * The test waits until the server's "posts" store holds the text, then opens the company's
 * comments route. It waits for the text to appear anywhere in the list screen's view tree. The
 * last checks require the comment's view to take real space on screen and the request log to show
 * the list was fetched from sns/news. hasText is the recursive search the wait uses.
 */
package cn.lanlarex.www.jobs.g;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.brarevio.community.feed.activity.FeedPostActivity;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.jobs.h.Steps;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.company.activity.CompanyDiscussListActivity;
import cn.lanlarex.www.ui.main.MainActivity;

/** G6: a comment written for a company shows in that company's comment list. */
@RunWith(RobolectricTestRunner.class)
public class CompanyCommentsTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void publishedCommentIsListedForTheCompany() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get(); // holds the post queue
        SignIn.as(host, "13800000002");
        // The route carries the company id and its URL-encoded name as query parameters.
        UrlRouter.getInstance().openLanlarex(host, "company/publishComment?companyId=1&companyName=Bluefin%20Apps%20Studio");
        FeedPostActivity post = Robolectric.buildActivity(FeedPostActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) post.findViewById(R.id.et_feed_post_detail)).setText("Great team to work next to.");
        // Runs pending main-thread work from setup and the text change before the publish tap.
        ShadowLooper.idleMainLooper();
        post.findViewById(R.id.tv_feed_post_publish).performClick();
        // Waiting on the server store rather than the screen shows the post reached the backend
        // before the list is opened.
        AppServer.await(() -> server.server().snapshot("posts").contains("Great team to work next to."));

        UrlRouter.getInstance().openLanlarex(host, "company/comments?companyId=1");
        CompanyDiscussListActivity list = Robolectric.buildActivity(CompanyDiscussListActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        // Polled because the comment list loads from the server; Steps.withText below is only
        // called once the text is known to be there.
        AppServer.await(() -> hasText(list.getWindow().getDecorView(), "Great team to work next to."));
        View comment = Steps.withText(list.getWindow().getDecorView(), "Great team to work next to.");
        // A view can sit in the tree with zero height or fully clipped; both checks require it to
        // occupy visible space.
        assertTrue("the comment's text has room on screen", comment.getHeight() > 0 && comment.getGlobalVisibleRect(new Rect()));
        // Confirms the comment list was fetched with a GET to sns/news.
        assertTrue(server.server().requestLog().toString().contains("GET sns/news"));
    }

    /**
     * Depth-first search that uses contains, so a TextView holding the text inside a longer string
     * also matches, unlike the exact match in CompanyCreateTest.find.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
