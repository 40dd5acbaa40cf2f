/*
 * Runs the feed header's links inside Robolectric, with an AppServer rule serving the app's
 * requests. After switching MainActivity to the Community tab, it waits for the header's category
 * row to fill with three entries. It taps the news entry, replays the recorded intent into a
 * NewsActivity and clicks its first row to check the page URL. It then clicks the header's
 * all-events link. Each step reads the intent Robolectric recorded instead of launching.
 * categories() finds the row inside the feed list's first child, the header.
 */
package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TabWidget;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.feed.activity.AllEventActivity;
import cn.lanlarex.www.ui.main.MainActivity;

import com.brarevio.community.R;
import com.brarevio.community.feed.activity.NewsActivity;
import com.brarevio.community.feed.fragment.FeedListFragment;

/** H4: the feed header leads to the news list (and a news page) and to all events. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void feedHeaderOpensNewsAndAllEvents() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.tap(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1)); // the Community tab
        FeedListFragment feed = FeedTest.feedList(main);
        // The header's category row: groups, news, people (from sns/newReport).
        Steps.await(() -> categories(feed) != null && categories(feed).getAdapter().getItemCount() == 3
                && categories(feed).findViewHolderForAdapterPosition(1) != null);
        // Index 1 is the second of the three categories. Tapping its tv_all view records a started
        // intent rather than opening a screen.
        AppServer.tap(categories(feed).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_all));
        Intent news = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());

        // The recorded intent is built into a new NewsActivity by hand, since Robolectric never
        // starts it itself.
        NewsActivity list = Robolectric.buildActivity(NewsActivity.class, news).setup().get();
        // Until the fragment container holds a filled list, the next line's lookup would return
        // null.
        Steps.await(() -> Steps.filledList(list.findViewById(R.id.fragment_content)) != null);
        RecyclerView rows = Steps.filledList(list.findViewById(R.id.fragment_content));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = Shadows.shadowOf(list).getNextStartedActivity();
        // The URL must begin with the test server's base URL, so the news page is served by
        // AppServer rather than a real host.
        assertTrue(page.getStringExtra("url").startsWith(server.server().baseUrl() + "news/detail?id="));

        // Child 0 of the feed list is its header; categories() reads the same view.
        View header = feed.listView.getChildAt(0);
        header.findViewById(com.brarevio.community.R.id.tv_all_events).performClick();
        Intent events = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AllEventActivity.class.getName(), events.getComponent().getClassName());
    }

    /**
     * Returns null while the header is not yet laid out, so await conditions can poll it without
     * failing.
     */
    static RecyclerView categories(FeedListFragment feed) {
        View header = feed.listView.getChildAt(0);
        return header == null ? null : (RecyclerView) header.findViewById(com.brarevio.community.R.id.recyclerView1);
    }
}
