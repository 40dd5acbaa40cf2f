package cn.lanlarex.www.jobs.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.brarevio.chat.debug.DebugMainActivity;
import com.brarevio.chat.ui.ConversationActivity;
import com.brarevio.chat.receiver.NoticeBroadCastReceiver;
import com.brarevio.community.feed.fragment.DemandFeedFragment;
import com.brarevio.feed2.activity.FeedDetailActivity;
import com.brarevio.feed2.fragment.FeedListFragment;
import com.brarevio.feed2.fragment.GroupListFragment;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.environment.EnvironmentActivity;

import cn.lanlarex.crash.LogListActivity;
import cn.lanlarex.crash.LogShowActivity;
import cn.lanlarex.urhttp.HttpConfig;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.R;
import cn.lanlarex.www.httplog.HttpLogListActivity;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.personal.activity.SettingActivity;
import cn.lanlarex.www.utils.SPUtils;

import okhttp3.Request;
import okhttp3.Response;

/** L2 and L3: the hidden Settings rows open the crash-log and HTTP-log viewers; L5: the module test apps' launchers. */
@RunWith(RobolectricTestRunner.class)
public class DebugLogsTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void crashLogRowListsSavedLogsAndShowsOne() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // What a crash handler leaves behind (none exists in the app): the log's name in the
        // LOG_FILENAME/LOG_SHOW preference and its entries in <external cache>/<name>.txt.
        SPUtils.put(settings, "LOG_FILENAME", "LOG_SHOW", "crash-1");
        try (FileWriter out = new FileWriter(new File(settings.getExternalCacheDir(), "crash-1.txt"))) {
            out.write("[{\"ENVIRONMENT_LOGS_TIME\":\"2024-06-01 10:00 \",\"ENVIRONMENT_LOGS_VALUE\":\"NullPointerException\"}]");
        }
        settings.findViewById(R.id.setting_log).performClick();
        Intent open = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(LogListActivity.class.getName(), open.getComponent().getClassName());
        LogListActivity list = Robolectric.buildActivity(LogListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_log);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        TextView name = rows.getChildAt(0).findViewById(R.id.tv_log_name);
        assertEquals("crash-1", name.getText().toString());

        name.performClick();
        Intent show = Shadows.shadowOf(list).getNextStartedActivity();
        LogShowActivity shown = Robolectric.buildActivity(LogShowActivity.class, show).setup().get();
        assertEquals("2024-06-01 10:00 NullPointerException",
                ((TextView) shown.findViewById(R.id.tv_log_show)).getText().toString());
    }

    @Test
    public void httpLogRowListsRequestsMadeInDebugMode() throws Exception {
        HttpConfig.getInstance().setDebug(true);
        try {
            // A request through the app's HTTP client, as every API call makes it.
            String url = server.server().baseUrl() + "init/thirdShareWebsiteList";
            try (Response response = RetrofitManager.getInstance().createClient()
                    .newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, response.code());
            }
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(R.id.setting_http_log).performClick();
            Intent open = Shadows.shadowOf(settings).getNextStartedActivity();
            assertEquals(HttpLogListActivity.class.getName(), open.getComponent().getClassName());
            HttpLogListActivity list = Robolectric.buildActivity(HttpLogListActivity.class, open).setup().get();
            assertEquals(View.GONE, list.findViewById(R.id.tv_no_log).getVisibility());
            RecyclerView rows = list.findViewById(R.id.rv_log);
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 1000);
            String row = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_log_name)).getText().toString();
            assertTrue(row, row.startsWith(url + "\nGET"));
            assertTrue(row, row.endsWith("\n200"));
        } finally {
            HttpConfig.getInstance().setDebug(false);
        }
    }

    /**
     * L5: each module test app runs its launcher under its own test Application; Log in refuses a wrong
     * password and signs a seeded member in, then the launcher's buttons open their screens.
     */
    @Test
    @Config(application = com.galnenia.urworkzkingutils.widget.librunner.LanlaRexApp.class)
    public void communityLauncherSignsInAndOpensItsFeeds() throws Exception {
        com.brarevio.community.debug.DebugMainActivity launcher = launch(com.brarevio.community.debug.DebugMainActivity.class);
        AppServer.tap(launcher.findViewById(R.id.btn));
        AppServer.tap(launcher.findViewById(R.id.btn2));
        AppServer.await(() -> shown(launcher) instanceof DemandFeedFragment && shown(launcher).getView().isShown());
    }

    @Test
    @Config(application = com.brarevio.librunner.LanlaRexApp.class)
    public void feedLauncherSignsInAndOpensTheFeedAndGroupLists() throws Exception {
        com.brarevio.feed2.debug.DebugMainActivity launcher = launch(com.brarevio.feed2.debug.DebugMainActivity.class);
        // The launcher leaves showing its signed-in toast to the analytics agent: it shows, once.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(toast -> toast == ShadowToast.getLatestToast()).count());
        AppServer.tap(launcher.findViewById(R.id.btn));
        AppServer.await(() -> shown(launcher) instanceof FeedListFragment
                && hasText(shown(launcher).getView(), "Introduce yourself and your company here."));
        // The welcome post's detail shows its reply on the small screen without scrolling; a reply can be sent and deleted.
        AppServer.tap(row(launcher.getWindow().getDecorView(), "Introduce yourself and your company here."));
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class,
                Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView post = detail.findViewById(R.id.rv_feed_detail);
        AppServer.await(() -> post.getAdapter().getItemCount() == 2);
        // The post and its replies get the room above the reply bar, not half of it.
        assertTrue(post.getHeight() > detail.getWindow().getDecorView().getHeight() * 2 / 3);
        // Unscrolled, the post leaves room on screen for the row of reply tabs and replies under it.
        AppServer.await(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return row(detail.getWindow().getDecorView(), "Hello everyone!") != null;
        });
        assertTrue(detail.findViewById(R.id.tab_feed_detail).getGlobalVisibleRect(new Rect()));
        // The reply row holds only what it fills: unscrolled, the first reply's writer and words show whole, and
        // its time, Reply and Likes show under them.
        View first = row(detail.getWindow().getDecorView(), "Hello everyone!");
        assertEquals("Alex Morgan", shownWhole(first, R.id.tv_info_user_name));
        assertEquals("Hello everyone!", shownWhole(first, R.id.tv_info_content));
        for (int id : new int[]{R.id.info_time, R.id.info_discuzz, R.id.tv_feed_item_handler_like}) {
            assertTrue(first.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        // Only spaces in the reply bar: Send sends nothing.
        EditText replyBar = detail.findViewById(R.id.et_feed_detail_input);
        replyBar.setText("   ");
        AppServer.tap(detail.findViewById(R.id.tv_feed_detail_send));
        ShadowLooper.idleMainLooper();
        assertTrue(server.server().requestLog().stream().noneMatch(request -> request.endsWith("sns/comment")));
        // A reply sent from the reply bar, the post list still unscrolled: "Reply sent", and the reply is listed.
        assertEquals(0, post.computeVerticalScrollOffset());
        replyBar.setText("Glad to join, I run the design studio.");
        AppServer.tap(detail.findViewById(R.id.tv_feed_detail_send));
        AppServer.await(() -> server.server().snapshot("comments").contains("Glad to join"));
        AppServer.await(() -> toast().equals(detail.getString(R.string.info_detail_reply_success)));
        AppServer.await(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return row(detail.getWindow().getDecorView(), "Glad to join, I run the design studio.") != null;
        });
        // The welcome post's own reply, tapped by its writer: its menu shows once and offers delete.
        View reply = row(detail.getWindow().getDecorView(), "Hello everyone!");
        assertTrue(hasText(reply, "Alex Morgan"));
        AppServer.tap(reply);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertTrue(menu.isShown());
        assertEquals(1, menu.getAdapter().getCount());
        assertEquals(detail.getString(R.string.reply_detail_delete), menu.getAdapter().getItem(0));
        AppServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel)); // "Back" closes the menu
        // The member's new reply: its menu deletes it.
        AppServer.tap(row(detail.getWindow().getDecorView(), "Glad to join, I run the design studio."));
        ListView ownMenu = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals(detail.getString(R.string.reply_detail_delete), ownMenu.getAdapter().getItem(0));
        AppServer.await(() -> ownMenu.getChildCount() > 0);
        AppServer.tap(ownMenu.getChildAt(0));
        AppServer.await(() -> !server.server().snapshot("comments").contains("Glad to join"));
        AppServer.await(() -> row(detail.getWindow().getDecorView(), "Glad to join, I run the design studio.") == null);
        assertTrue(server.server().snapshot("comments").contains("Hello everyone!"));
        AppServer.tap(launcher.findViewById(R.id.btn3));
        AppServer.await(() -> shown(launcher) instanceof GroupListFragment && hasText(shown(launcher).getView(), "My groups"));
    }

    /** L5: the feed app's post detail, let go short of its end, asks for no more replies; let go at its end, it asks again. */
    @Test
    @Config(application = com.brarevio.librunner.LanlaRexApp.class)
    public void feedDetailAsksForMoreRepliesOnlyAtItsEnd() throws Exception {
        com.brarevio.feed2.debug.DebugMainActivity launcher = launch(com.brarevio.feed2.debug.DebugMainActivity.class);
        AppServer.tap(launcher.findViewById(R.id.btn));
        AppServer.await(() -> row(launcher.getWindow().getDecorView(), "Introduce yourself and your company here.") != null);
        AppServer.tap(row(launcher.getWindow().getDecorView(), "Introduce yourself and your company here."));
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class,
                Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView post = detail.findViewById(R.id.rv_feed_detail);
        AppServer.await(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return row(detail.getWindow().getDecorView(), "Hello everyone!") != null;
        });
        long asked = server.server().requestLog().stream().filter(request -> request.contains("sns/v2/comment")).count();
        // A finger drags the post up by 40 px, rests, and lifts.
        long t = SystemClock.uptimeMillis();
        int x = post.getWidth() / 2, y = post.getHeight() / 2;
        post.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dy = 10; dy <= 40; dy += 10) {
            post.dispatchTouchEvent(MotionEvent.obtain(t, t + dy * 10, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        post.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 40, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(post.computeVerticalScrollOffset() > 0 && post.canScrollVertically(1));
        assertEquals(asked, server.server().requestLog().stream().filter(request -> request.contains("sns/v2/comment")).count());
        assertTrue(row(detail.getWindow().getDecorView(), "Hello everyone!") != null);
        // Dragged on to its end, it asks for its replies again and still shows them.
        post.dispatchTouchEvent(MotionEvent.obtain(t + 2000, t + 2000, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dy = 20; dy <= 200; dy += 20) {
            post.dispatchTouchEvent(MotionEvent.obtain(t + 2000, t + 2000 + dy * 5, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        post.dispatchTouchEvent(MotionEvent.obtain(t + 2000, t + 4000, MotionEvent.ACTION_UP, x, y - 200, 0));
        assertFalse(post.canScrollVertically(1));
        AppServer.await(() -> server.server().requestLog().stream().filter(request -> request.contains("sns/v2/comment")).count() > asked);
        assertTrue(row(detail.getWindow().getDecorView(), "Hello everyone!") != null);
    }

    @Test
    @Config(application = com.brarevio.musicplayer.debug.LanlaRexApp.class)
    public void musicLauncherSignsInAndOpensTheEnvironments() throws Exception {
        com.brarevio.musicplayer.debug.DebugMainActivity launcher = launch(com.brarevio.musicplayer.debug.DebugMainActivity.class);
        AppServer.tap(launcher.findViewById(R.id.btn3));
        assertEquals(EnvironmentActivity.class.getName(),
                Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** The chat launcher's notice button sends the connect broadcast within the app. */
    @Test
    @Config(application = com.brarevio.chat.debug.LanlaRexApp.class)
    public void chatLauncherSignsInAndSendsTheNoticeBroadcast() throws Exception {
        DebugMainActivity launcher = launch(DebugMainActivity.class);
        AppServer.tap(launcher.findViewById(R.id.demandboard_list));
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent notice = sent.get(sent.size() - 1);
        assertEquals(NoticeBroadCastReceiver.connectAction, notice.getAction());
        assertEquals(launcher.getPackageName(), notice.getPackage());
        // "Open screen 1": the IM kit opens the app's conversation screen with the member it names.
        AppServer.tap(launcher.findViewById(R.id.btn));
        Intent chat = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(),
                launcher.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("15685", chat.getData().getQueryParameter("targetId"));
        assertEquals(chat.getData().getQueryParameter("title"),
                ((TextView) conversation.findViewById(R.id.head_title)).getText().toString());
    }

    /** On a device set to Turkish, the chat launcher's private chat opens its conversation as well. */
    @Test
    @Config(application = com.brarevio.chat.debug.LanlaRexApp.class, qualifiers = "tr")
    public void chatLauncherOpensAPrivateChatOnATurkishDevice() throws Exception {
        DebugMainActivity launcher = launch(DebugMainActivity.class);
        AppServer.tap(launcher.findViewById(R.id.btn));
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class,
                Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertEquals(1, conversation.getSupportFragmentManager().getFragments().size());
    }

    /** Opens the launcher, is refused with a wrong password (the form stays), then signs member 1 in. */
    private <T extends BaseActivity> T launch(Class<T> launcherClass) throws Exception {
        T launcher = Robolectric.buildActivity(launcherClass).setup().get();
        ((EditText) launcher.findViewById(R.id.username)).setText("13800000001");
        ((EditText) launcher.findViewById(R.id.password)).setText("wrong");
        AppServer.tap(launcher.findViewById(R.id.login));
        // The server refuses it (formlogin answers 1); not every test Application shows a message for that.
        AppServer.await(() -> server.server().requestLog().stream().anyMatch(request -> request.endsWith("passport/formlogin")));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.layout_login).getVisibility());
        ((EditText) launcher.findViewById(R.id.password)).setText("pass1234");
        AppServer.tap(launcher.findViewById(R.id.login));
        // Signed in: the launcher hides its log-in form.
        AppServer.await(() -> launcher.findViewById(R.id.layout_login).getVisibility() == View.GONE);
        return launcher;
    }

    private static Fragment shown(BaseActivity launcher) {
        return launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    /** The shown list row (a RecyclerView's child) holding the text, or null. */
    private static View row(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            if (view.getParent() instanceof RecyclerView && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The words of the latest toast (the app's toasts carry their own layout). */
    private static String toast() {
        if (ShadowToast.getLatestToast() == null) return "";
        View shown = ShadowToast.getLatestToast().getView();
        TextView words = shown == null ? null : shown.findViewById(R.id.toast_message);
        return words == null ? ShadowToast.getTextOfLatestToast() : words.getText().toString();
    }

    /** The words of the row's view with that id, or null when the view is not on screen whole. */
    private static String shownWhole(View row, int id) {
        TextView view = row.findViewById(id);
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() ? view.getText().toString() : null;
    }

    private static boolean hasText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
