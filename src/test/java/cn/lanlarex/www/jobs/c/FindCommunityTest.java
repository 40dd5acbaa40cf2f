package cn.lanlarex.www.jobs.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.map.WorkstageMapActivity;
import cn.lanlarex.www.MapWebActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.jobs.h.Steps;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.map.activity.CommunityListActivity;
import cn.lanlarex.www.ui.map.activity.CommunitySearchActivity;
import cn.lanlarex.www.ui.map.fragment.WorkStageListFragment;
import cn.lanlarex.www.ui.privacy.PrivacyDialogs;

/** C7: the communities route lists the server's hubs, a search narrows the list, the map button opens the map. */
@RunWith(RobolectricTestRunner.class)
public class FindCommunityTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void listSearchAndMap() throws Exception {
        MapsInitializer.setNetWorkEnable(false); // the map SDK's own tile and location hosts stay uncalled
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyDialogs.recordAgreement(main); // the user has agreed to the privacy terms (the map's location client needs it)
        UrlRouter.getInstance().openUri(main, "lanlarex://communities");
        CommunityListActivity list = Robolectric.buildActivity(CommunityListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        WorkStageListFragment hubs = (WorkStageListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppServer.await(() -> hubs.getAdapter().getDataCount() == 2);

        // The list has room: scrolled to, the second hub is shown and a tap opens its detail page.
        RecyclerView rows = Steps.filledList(hubs.getView());
        rows.scrollToPosition(1);
        AppServer.await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        AppServer.tap(rows.findViewHolderForAdapterPosition(1).itemView);
        int second = ((cn.lanlarex.www.ui.map.models.WorkStageSetModel.HitsBeanX.HitsModel) hubs.getAdapter().getItem(1)).getId();
        assertTrue(Shadows.shadowOf(list).getNextStartedActivity().getStringExtra("url").endsWith("/workstage/detail?id=" + second));

        // The search box opens the search screen; its search key hands the word back to the list.
        AppServer.tap(list.findViewById(R.id.tv_result));
        Intent ask = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        CommunitySearchActivity search = Robolectric.buildActivity(CommunitySearchActivity.class, ask).setup().get();
        EditText input = search.findViewById(R.id.et_input);
        input.setText("harbor");
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION); // the key the keyboard shows
        Shadows.shadowOf(list).receiveResult(ask, Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        AppServer.await(() -> hubs.getAdapter().getDataCount() == 1);
        assertEquals("Harbor City Riverside Hub",
                ((cn.lanlarex.www.ui.map.models.WorkStageSetModel.HitsBeanX.HitsModel) hubs.getAdapter().getItem(0)).getSource().getStageName());

        AppServer.tap(list.findViewById(R.id.img_cutover));
        Intent map = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(WorkstageMapActivity.class.getName(), map.getComponent().getClassName());
        WorkstageMapActivity screen = Robolectric.buildActivity(WorkstageMapActivity.class, map).setup().get();
        AppServer.await(() -> server.server().requestLog().contains("GET leasePlace/regions"));
        // A finished camera move (the opening zoom, a drag) before the map has loaded leaves the screen open.
        screen.onCameraChangeFinish(new CameraPosition(new LatLng(31.23, 121.47), 10, 0, 0));
    }

    /** A pull on the hub list while the search service can't be reached ends, its list slid back. */
    @Test
    public void aFailedSearchEndsThePull() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UrlRouter.getInstance().openUri(main, "lanlarex://communities");
        CommunityListActivity list = Robolectric.buildActivity(CommunityListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        WorkStageListFragment hubs = (WorkStageListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppServer.await(() -> hubs.getAdapter().getDataCount() == 2);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the first load's refresh has ended
        cn.lanlarex.www.manager.api.RentManager.searchHost = "http://127.0.0.1:1/"; // no network to the search
        View rows = Steps.filledList(hubs.getView()), pull = (View) rows.getParent();
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1200; y += 100) pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        assertTrue(rows.getTranslationY() > 0); // pulled down
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1200, 0));
        AppServer.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return rows.getTranslationY() == 0;
        });
    }

    /** The hub list scrolls; the map's list button opens the hubs around as a list page, nearest first, each linking to its hub. */
    @Test
    public void mapListButtonOpensTheList() throws Exception {
        MapsInitializer.setNetWorkEnable(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivacyDialogs.recordAgreement(main);
        UrlRouter.getInstance().openUri(main, "lanlarex://communities");
        CommunityListActivity list = Robolectric.buildActivity(CommunityListActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        WorkStageListFragment hubs = (WorkStageListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppServer.await(() -> hubs.getAdapter().getDataCount() == 2);
        RecyclerView rows = Steps.filledList(hubs.getView());
        rows.fling(0, 4000); // a flick of the finger
        AppServer.await(() -> rows.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);

        AppServer.tap(list.findViewById(R.id.img_cutover));
        WorkstageMapActivity map = Robolectric.buildActivity(WorkstageMapActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        AMapLocation fix = new AMapLocation("gps"); // the device's location: in Harbor City
        fix.setLongitude(121.47);
        fix.setLatitude(31.23);
        fix.setErrorCode(0);
        map.locationListener.onLocationChanged(fix);
        AppServer.tap(map.findViewById(R.id.head_right_image));
        Intent page = Shadows.shadowOf(map).getNextStartedActivity();
        assertEquals(MapWebActivity.class.getName(), page.getComponent().getClassName());
        MapWebActivity web = Robolectric.buildActivity(MapWebActivity.class, page).setup().get();
        String url = web.getWebFragment().getArguments().getString("url");
        assertTrue(url.startsWith(server.server().baseUrl() + "workstage/toNearby"));
        assertTrue(web.findViewById(R.id.title_share).isShown());

        // The page the web view loads lists the hubs, the one in Harbor City first, each a link to its hub's page.
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestProperty("Accept", "text/html");
        assertEquals(200, con.getResponseCode());
        Matcher link = Pattern.compile("<a href='([^']*)'>([^<]*)</a>").matcher(
                new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(link.find());
        assertEquals("Harbor City Riverside Hub", link.group(2));
        String hub = link.group(1);
        assertTrue(link.find());
        assertEquals("North City Garden Hub", link.group(2));
        // Following the first link, the page shows that hub's page.
        WebView view = web.getWebFragment().getWebView();
        Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, hub);
        assertTrue(Shadows.shadowOf(view).getLastLoadedUrl().startsWith(server.server().baseUrl() + "leaseWorkStage/workStageDetail_2?workStageId=2"));
    }
}
