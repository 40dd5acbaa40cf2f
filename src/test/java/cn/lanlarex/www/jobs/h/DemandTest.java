/*
 * Opens the demand page through the router, then the job list and the legal-question list from
 * that page, checking which posts each feed fragment's adapter holds. The route is not followed to
 * a new screen. The test checks the extras on the MainActivity intent and then finds the
 * DemandFeedFragment already inside the logged-in MainActivity's community tab. The static helpers
 * page, first and contains search fragment managers and adapters, and the polling waits of each
 * step share them.
 */
package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.home.fragment.FoundFragment;
import cn.lanlarex.www.ui.main.MainActivity;

import com.brarevio.community.R;
import com.brarevio.community.feed.activity.LawActivity;
import com.brarevio.community.feed.activity.RecruitActivity;
import com.brarevio.community.feed.adapter.FeedFlowAdapter;
import com.brarevio.community.feed.fragment.BaseFeedFragment;
import com.brarevio.community.feed.fragment.DemandFeedFragment;
import com.brarevio.community.feed.fragment.PostFeedFragment;
import com.brarevio.community.feed.fragment.RecruitFeedFragment;

/** H3: the demand page (route enterpriseDemands) and its job list, each job under its label's tab, and legal questions. */
@RunWith(RobolectricTestRunner.class)
public class DemandTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void demandRouteOpensTheDemandPageWithJobsAndLegalQuestions() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000002");
        // The router starts an intent back to MainActivity; its ToMain and ToChild extras, both
        // expected to be 1, are what the assertions check.
        UrlRouter.getInstance().openUri(main, "lanlarex://enterpriseDemands");
        Intent demands = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), demands.getComponent().getClassName());
        assertEquals(1, demands.getIntExtra("ToMain", 0));
        assertEquals(1, demands.getIntExtra("ToChild", 0));

        DemandFeedFragment page = (DemandFeedFragment) page(main, DemandFeedFragment.class);
        // The page's view may not hold ll_recruit yet, so the wait comes before the click.
        Steps.await(() -> page.getView().findViewById(R.id.ll_recruit) != null);
        page.getView().findViewById(R.id.ll_recruit).performClick();
        Intent jobs = Shadows.shadowOf(main).getNextStartedActivity();
        RecruitActivity recruit = Robolectric.buildActivity(RecruitActivity.class, jobs).setup().get();
        BaseFeedFragment all = first(recruit, RecruitFeedFragment.class);
        Steps.await(() -> contains(all, "We are hiring an Android developer at the Garden Hub."));
        // Each job is under its own label's tab: the developer under Full-time, the summer intern under Internship.
        List<BaseFeedFragment> tabs = ReflectionHelpers.getField(recruit, "fragments12");
        Steps.await(() -> contains(tabs.get(1), "We are hiring an Android developer at the Garden Hub."));
        assertFalse(contains(tabs.get(1), "Design intern wanted for the summer at the Riverside Hub."));
        ((ViewPager) recruit.findViewById(R.id.viewpager)).setCurrentItem(3);
        Steps.await(() -> contains(tabs.get(3), "Design intern wanted for the summer at the Riverside Hub."));
        assertFalse(contains(tabs.get(3), "We are hiring an Android developer at the Garden Hub."));

        page.getView().findViewById(R.id.ll_law).performClick();
        Intent law = Shadows.shadowOf(main).getNextStartedActivity();
        LawActivity questions = Robolectric.buildActivity(LawActivity.class, law).setup().get();
        BaseFeedFragment latest = first(questions, PostFeedFragment.class);
        Steps.await(() -> contains(latest, "Who reviews service contracts for small studios?"));
    }

    /**
     * Looks only at child fragments of a FoundFragment in the activity's fragment manager and
     * returns the first instance of the type. A missing page fails the test with an AssertionError
     * instead of returning null.
     */
    static Fragment page(MainActivity main, Class<?> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FoundFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) return page;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the community tab");
    }

    /**
     * Returns the first top-level fragment of the type, cast to BaseFeedFragment, so the class
     * passed must be a BaseFeedFragment subclass or the cast throws.
     */
    static BaseFeedFragment first(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (BaseFeedFragment) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Returns false instead of throwing while the adapter or its items are unset, so Steps.await
     * can poll it. Matching is exact string equality on each item's content.
     */
    static boolean contains(BaseFeedFragment list, String content) {
        FeedFlowAdapter adapter = (FeedFlowAdapter) list.listView.getAdapter();
        if (adapter == null || adapter.getItems() == null) return false;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (content.equals(adapter.getItems().get(i).getContent())) return true;
        }
        return false;
    }
}
