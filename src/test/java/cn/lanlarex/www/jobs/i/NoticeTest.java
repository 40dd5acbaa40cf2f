/*
 * A Robolectric test of the notice centre, run against the AppServer rule after recording privacy
 * agreement and signing in. It routes to noticeList, finds the NoticeListFragment and waits for at
 * least two rows. It checks the shop row's layout and that its link opens a product, then opens
 * AppraiseActivity from the lobby row. One rating screen is closed by a real touch; a second rates
 * 5, picks two tags and commits. The result is passed back to the centre by hand, and the rated
 * row must redraw with its thanks line. fingerTap sends real touch events so that hit-testing, not
 * just a click listener, is exercised.
 */
package cn.lanlarex.www.jobs.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.jobs.h.Steps;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.notice.activity.AppraiseActivity;
import cn.lanlarex.www.ui.notice.activity.NoticeCenterActivity;
import cn.lanlarex.www.ui.notice.adapter.NoticeListAdapter;
import cn.lanlarex.www.ui.notice.fragment.NoticeListFragment;
import cn.lanlarex.www.ui.notice.model.NoticeVo;
import cn.lanlarex.www.ui.privacy.PrivacyDialogs;

/** I1: the notice centre (route noticeList): notices open their link; a service notice asks for a rating. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void noticeCentreOpensLinksAndTakesARating() throws Exception {
        // Agreed on an earlier start, so the main screen starts the chat kit (IM) as well.
        PrivacyDialogs.recordAgreement(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Notices are fetched per user, so the user must be signed in before the centre loads.
        Steps.login(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://noticeList");
        // Unlike the chat route, this one is started from the main activity, so its shadow holds
        // the intent.
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeCenterActivity.class.getName(), open.getComponent().getClassName());
        NoticeCenterActivity centre = Robolectric.buildActivity(NoticeCenterActivity.class, open).setup().get();
        // The Notices/Messages strip stands above the list it switches.
        View strip = centre.findViewById(R.id.tabLayout);
        // A strip with no height, or one overlapping the pager, fails here.
        assertTrue(strip.getHeight() > 0 && strip.getBottom() <= centre.findViewById(R.id.viewPager).getTop());
        NoticeListFragment notices = null;
        // Keeps the last NoticeListFragment found among the centre's fragments.
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof NoticeListFragment) notices = (NoticeListFragment) f;
        }
        // An effectively final copy, so the await lambdas can use it.
        NoticeListFragment list = notices;
        // Both the list and two rows are awaited, since the notices load from the server.
        Steps.await(() -> Steps.filledList(list.getView()) != null
                && Steps.filledList(list.getView()).getAdapter().getItemCount() >= 2);
        RecyclerView rows = Steps.filledList(list.getView());

        // Newest first: the shop notice with a link, then the lobby notice asking for a rating.
        // The shop notice shows its title over its picture, in white on the picture's shade, and no rating.
        Steps.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View shop = rows.findViewHolderForAdapterPosition(0).itemView;
        TextView title = shop.findViewById(R.id.tv_title);
        assertEquals("New coffee in the shop", title.getText().toString());
        assertTrue(title.isShown() && title.getWidth() > 0 && title.getHeight() > 0);
        // Global visible rects of title, picture and shade are compared: the title has to lie
        // wholly inside both the picture and its shade.
        Rect titleRect = new Rect(), picture = new Rect(), shade = new Rect();
        assertTrue(title.getGlobalVisibleRect(titleRect));
        assertTrue(shop.findViewById(R.id.iv_image).isShown() && shop.findViewById(R.id.iv_image).getGlobalVisibleRect(picture));
        assertTrue(shop.findViewById(R.id.iv_cover).isShown() && shop.findViewById(R.id.iv_cover).getGlobalVisibleRect(shade));
        assertTrue(titleRect + " over " + picture, picture.contains(titleRect) && shade.contains(titleRect));
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertTrue(shop.findViewById(R.id.tv_detail).isShown());
        assertFalse(shop.findViewById(R.id.tv_appraise).isShown());
        AppServer.tap(shop);
        // Tapping the shop row starts its link; the intent's URI must carry a spuId.
        Intent link = Shadows.shadowOf(centre).getNextStartedActivity();
        assertTrue(link.toUri(0), link.toUri(0).contains("spuId"));
        // The lobby notice asks for a rating: its title and text show with "Rate the service", not the plain views.
        rows.scrollToPosition(1);
        Steps.await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        View lobbyRow = rows.findViewHolderForAdapterPosition(1).itemView;
        // Rating rows use a second title view, tv_title_2, while tv_title stays hidden.
        TextView lobbyTitle = lobbyRow.findViewById(R.id.tv_title_2);
        assertEquals("Lobby maintenance on Saturday", lobbyTitle.getText().toString());
        assertTrue(lobbyTitle.isShown() && lobbyTitle.getHeight() > 0);
        assertFalse(lobbyRow.findViewById(R.id.tv_title).isShown());
        assertTrue(lobbyRow.findViewById(R.id.tv_appraise).isShown());
        AppServer.tap(lobbyRow);
        // The rating screen is started for a result so the centre can update the row afterwards.
        ShadowActivity.IntentForResult rate = Shadows.shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(AppraiseActivity.class.getName(), rate.intent.getComponent().getClassName());
        // pushInfoId identifies the notice being rated; the lobby notice's id is 1.
        assertEquals(1, rate.intent.getIntExtra("pushInfoId", 0));

        // The word Close beside its picture closes the rating too.
        AppraiseActivity closed = Robolectric.buildActivity(AppraiseActivity.class, rate.intent).setup().get();
        // Uses real touch events rather than performClick, so only a view that actually receives
        // touches at that point can close the screen.
        fingerTap(closed, Steps.withText(closed.getWindow().getDecorView(), "Close"));
        Steps.await(closed::isFinishing);

        // A second instance is needed because the first has finished.
        AppraiseActivity appraise = Robolectric.buildActivity(AppraiseActivity.class, rate.intent).setup().get();
        AppServer.tap(appraise.findViewById(R.id.tv_solved));
        // The rating bar appears only after "solved" has been tapped, so the test waits for it.
        Steps.await(() -> appraise.findViewById(R.id.rating_bar) != null);
        ((RatingBar) appraise.findViewById(R.id.rating_bar)).setRating(5);
        AppServer.tap(appraise.findViewById(R.id.tv_next));
        // The tag list shows after "next", once four tag rows are laid out.
        Steps.await(() -> appraise.findViewById(R.id.rv_scores) != null && ((RecyclerView) appraise.findViewById(R.id.rv_scores)).getChildCount() == 4);
        RecyclerView tags = appraise.findViewById(R.id.rv_scores);
        // The first two tags are chosen; the commit below sends their texts joined by a comma in
        // list order.
        AppServer.tap(tags.getChildAt(0).findViewById(R.id.ll_root));
        AppServer.tap(tags.getChildAt(1).findViewById(R.id.ll_root));
        // A chosen tag looks chosen: its box is not that of a tag left out.
        Steps.await(() -> tags.getChildAt(1).findViewById(R.id.tv_content).isSelected());
        TextView chosen = tags.getChildAt(1).findViewById(R.id.tv_content), left = tags.getChildAt(2).findViewById(R.id.tv_content);
        assertFalse(left.isSelected());
        // Compares the current state drawables of the backgrounds, so a selected tag must draw a
        // different box than an unselected one.
        assertNotEquals(left.getBackground().getCurrent().getConstantState(), chosen.getBackground().getCurrent().getConstantState());
        AppServer.tap(appraise.findViewById(R.id.tv_commit));
        Steps.await(appraise::isFinishing);
        // The server's evaluation holds the two chosen tag texts joined as one message.
        assertTrue(server.server().snapshot("evaluations").contains("\"evaluateMessage\":\"Fast response,Friendly attitude\""));
        ShadowActivity done = Shadows.shadowOf(appraise);
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        // The centre and the rating screen were built separately, so the rating's result is
        // delivered by hand.
        Shadows.shadowOf(centre).receiveResult(rate.intent, done.getResultCode(), done.getResultIntent());
        // The rated row shows the thanks line instead of the rating button once it is drawn again.
        rows.scrollToPosition(1);
        // The row's model must be marked evaluated (isEvaluate 1) and the view rebound before the
        // thanks line shows.
        NoticeVo lobby = ((NoticeListAdapter) rows.getAdapter()).getItemAt(1);
        Steps.await(() -> lobby.getIsEvaluate() == 1 && rows.findViewHolderForAdapterPosition(1) != null
                && rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_thanks).isShown());
        assertFalse(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_appraise).isShown());
    }

    /** A finger's tap at the middle of the view, through the window. */
    private static void fingerTap(Activity activity, View view) {
        // Finds the view's position in its window, so the touch lands in window coordinates on the
        // decor view.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp at the view's centre. For example, a view at (100,
            // 40) that is 80×30 is tapped at (140, 55).
            MotionEvent event = MotionEvent.obtain(down, down, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            activity.getWindow().getDecorView().dispatchTouchEvent(event);
            // Each obtained event is recycled after dispatch.
            event.recycle();
        }
    }
}
