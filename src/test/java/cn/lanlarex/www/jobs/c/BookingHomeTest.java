/*
 * Opens MainActivity on the booking home tab (extra "ToMain" = 2), signs in a seeded user, then
 * pauses and resumes the activity. The first test checks the hub title, the layout of the web page
 * under it and the URL it loaded. The second test taps the title to open the hub picker, builds
 * the picker from the recorded intent and picks the second row. It then hands the picker's result
 * back to MainActivity by hand and checks the new title and cid. The two find helpers locate a
 * shown fragment by its type.
 */
package cn.lanlarex.www.jobs.c;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.home.activity.WorkstageSelectActivity;
import cn.lanlarex.www.ui.home.fragment.HomeFragment;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utility.WebFragment;

/** C1: the booking home tab shows my community and loads the home page for it; a member of two hubs picks one. */
@RunWith(RobolectricTestRunner.class)
public class BookingHomeTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void homeShowsMyCommunityAndLoadsItsPage() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("ToMain", 2)).setup();
        SignIn.as(c.get(), "13800000001");
        // Runs the activity's resume path again now that a user is signed in.
        c.pause().resume();
        HomeFragment home = find(c.get(), HomeFragment.class);
        TextView title = home.getView().findViewById(R.id.tv_title);
        // The title is filled from a server answer, so the test waits for it rather than reading
        // it at once.
        AppServer.await(() -> title.getText().toString().equals("North City Garden Hub"));
        WebView page = find(home.getChildFragmentManager().getFragments(), WebFragment.class).getWebView();
        // Reads the URL before the frame is idled; idling only lays out the views.
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        // The page's pull-to-refresh frame takes the screen under the title rows (a frame lays it out).
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        // More than half the fragment's height shows that the frame fills the area below the title
        // rows rather than a thin strip.
        assertTrue(((View) page.getParent()).getHeight() > home.getView().getHeight() / 2);
        assertFalse(home.getView().findViewById(R.id.uw_no_data_text).isShown());
        // Signed in: the member home page for workstage 1 (the seed user's company's hub).
        assertTrue(url, url.startsWith(server.server().baseUrl() + "indexPage1?"));
        // The surrounding ampersands keep cid=1 from matching a longer id such as cid=12.
        assertTrue(url, url.contains("&cid=1&"));
    }

    @Test
    public void aMemberOfTwoHubsPicksTheOtherHub() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("ToMain", 2)).setup();
        SignIn.as(c.get(), "13800000002"); // Blair works at both hubs
        c.pause().resume();
        HomeFragment home = find(c.get(), HomeFragment.class);
        TextView title = home.getView().findViewById(R.id.tv_title);
        AppServer.await(() -> title.getText().toString().equals("North City Garden Hub"));
        // The title opens the hub picker with both hubs; picking the other one loads its page.
        AppServer.tap(title);
        // Robolectric only records the start for result, so the picker is built from that recorded
        // intent.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(c.get()).getNextStartedActivityForResult();
        WorkstageSelectActivity picker = Robolectric.buildActivity(WorkstageSelectActivity.class, pick.intent).setup().get();
        RecyclerView hubs = picker.findViewById(R.id.list_view);
        // The child count waits for the rows to be laid out, and the adapter count then confirms
        // there are exactly two hubs.
        AppServer.await(() -> hubs.getChildCount() == 2);
        assertEquals(2, hubs.getAdapter().getItemCount());
        // Row index 1 is the second hub; tapping it sets the picker's result code and intent.
        AppServer.tap(hubs.getChildAt(1));
        // Activities built separately do not pass results to each other, so the picker's result is
        // delivered to MainActivity by hand with the original request intent.
        Shadows.shadowOf(c.get()).receiveResult(pick.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        AppServer.await(() -> title.getText().toString().equals("Harbor City Riverside Hub"));
        String url = Shadows.shadowOf(find(home.getChildFragmentManager().getFragments(), WebFragment.class)
                .getWebView()).getLastLoadedUrl();
        assertTrue(url, url.contains("&cid=2&"));
    }

    /**
     * Searches only the activity's top-level fragments; nested ones need the list overload with a
     * child fragment manager.
     */
    static <T> T find(MainActivity main, Class<T> type) {
        return find(main.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Returns the first fragment of the type, in list order; an empty list or no match throws
     * AssertionError so the test fails naming the missing type.
     */
    static <T> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
