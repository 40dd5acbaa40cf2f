package cn.lanlarex.www.jobs.j;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import com.brarevio.musicplayer.R;
import com.brarevio.musicplayer.cover.LessonApi;
import com.brarevio.musicplayer.activity.SubjectActivity;
import com.brarevio.musicplayer.activity.SubjectReplyActivity;
import com.brarevio.musicplayer.fragment.SubjectReplyFragment;
import com.brarevio.musicplayer.service.MusicPlayerService;
import com.brarevio.musicplayer.service.PlayService;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.manager.CartManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.testing.AppServer;

/**
 * J1: the subjectMain route opens a course; the course screen loads it from the server, starts the
 * background player service and lists the lessons; a locked lesson only asks to buy the course,
 * an audition lesson (signed in) plays and the service shows it in its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCourseTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void courseRouteListsLessonsAndTappingOnePlaysItInTheBackground() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.getInstance().openUri(host, "lanlarex://subjectMain?id=1");
        Intent open = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), open.getComponent().getClassName());
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, open).setup().get();
        Intent service = Shadows.shadowOf(subject).getNextStartedService();
        assertEquals(PlayService.class.getName(), service.getComponent().getClassName());
        PlayService playService = Robolectric.buildService(PlayService.class, service).create().get();

        SignIn.as(subject, "13800000001");
        RecyclerView lessons = findList(subject.findViewById(R.id.fragment_music_list));
        AppServer.await(() -> lessons.getChildCount() > 0);
        // The seed's first lesson: a 300 s recording on the server's image host.
        String url = server.server().imageUrl() + "lesson-101.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300_000, 0));
        // The second lesson is no audition and the course is not bought: it only asks to buy.
        ((ItemClickAdapter) lessons.getAdapter()).listener.onItemClick2(1);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(cn.lanlarex.www.R.id.toast_message);
        assertEquals(subject.getString(R.string.subject_buy_first), toast.getText().toString());
        assertFalse(MusicPlayerService.getInstance().isPlaying());

        lessons.getChildAt(0).performClick();

        AppServer.await(() -> MusicPlayerService.getInstance().isPlaying()
                && Shadows.shadowOf(playService).getLastForegroundNotification() != null);
        assertEquals(101, MusicPlayerService.getInstance().getCurrentMusic().getId());
        assertEquals("Open with the problem",
                Shadows.shadowOf(playService).getLastForegroundNotification().tickerText.toString());
    }

    /** The replies route opens the course's reply list; with no reply yet it shows the empty list. */
    @Test
    public void replyListRouteOpensTheReplies() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.getInstance().openUri(host, "lanlarex://subjectReplyList?id=1");
        Intent open = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(SubjectReplyActivity.class.getName(), open.getComponent().getClassName());
        SubjectReplyActivity replies = Robolectric.buildActivity(SubjectReplyActivity.class, open).setup().get();
        AppServer.await(() -> replies.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof SubjectReplyFragment
                && server.server().requestLog().contains("GET subject/getCommentsPage"));
        // The course has no reply yet: the list shows its empty view.
        View list = replies.getSupportFragmentManager().findFragmentById(R.id.fragment_content).getView();
        AppServer.await(() -> list.findViewById(cn.lanlarex.www.R.id.no_data_layout).isShown());

        // A member writes the first reply and sends it; opened again, the list shows it with its time.
        SignIn.as(replies, "13800000001");
        ((TextView) replies.findViewById(R.id.et_input)).setText("Clear and calm");
        AppServer.tap(((ViewGroup) replies.findViewById(R.id.layout_reply_input)).getChildAt(1));
        AppServer.await(() -> server.server().snapshot("subjectComments").contains("Clear and calm"));
        UrlRouter.getInstance().openUri(host, "lanlarex://subjectReplyList?id=1");
        SubjectReplyActivity again = Robolectric.buildActivity(SubjectReplyActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        View shown = again.getWindow().getDecorView();
        AppServer.await(() -> {
            RecyclerView rows = cn.lanlarex.www.jobs.h.Steps.filledList(shown);
            if (rows != null) rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return again.findViewById(cn.lanlarex.www.R.id.info_time) != null
                    && again.findViewById(cn.lanlarex.www.R.id.info_time).isShown();
        });
        assertFalse(((TextView) again.findViewById(cn.lanlarex.www.R.id.info_time)).getText().toString().isEmpty());
    }

    /** The player is a process-wide singleton: no lesson may play on into the next test. */
    @After
    public void stopPlayer() {
        MusicPlayerService.getInstance().stop();
    }

    /** A bought course: the background service plays its lessons one after the other. */
    @Test
    public void boughtCoursePlaysItsLessonsInTurn() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SignIn.as(host, "13800000001");
        // Bought with U-coins as the course's confirm screen does (SubjectOrderPresenter.submitOrder).
        CartManager.getInstance().addCartItem("cartHttp", 4, 1);
        host.requestData(LessonApi.getInstance().submitCart(7), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
            }
        });
        AppServer.await(() -> server.server().snapshot("ucoinChanges").contains("-19.90"));
        for (int lesson : new int[]{101, 102}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.server().imageUrl() + "lesson-" + lesson + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(300_000, 0));
        }
        UrlRouter.getInstance().openUri(host, "lanlarex://subjectMain?id=1");
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        PlayService service = Robolectric.buildService(PlayService.class, Shadows.shadowOf(subject).getNextStartedService()).create().get();
        AppServer.await(() -> findList(subject.findViewById(R.id.fragment_music_list)) != null
                && findList(subject.findViewById(R.id.fragment_music_list)).getChildCount() > 0);
        findList(subject.findViewById(R.id.fragment_music_list)).getChildAt(0).performClick();
        AppServer.await(() -> MusicPlayerService.getInstance().isPlaying());

        ShadowLooper.idleMainLooper(301, TimeUnit.SECONDS); // the first lesson ends
        AppServer.await(() -> MusicPlayerService.getInstance().isPlaying()
                && MusicPlayerService.getInstance().getCurrentMusic().getId() == 102);

        // The notification's play/pause button (request code 1) pauses the lesson; the notification
        // is built once the cover has loaded in the background.
        Intent action = new Intent("com.brarevio.musicplayer.STATUS_BAR_ACTIONS");
        AppServer.await(() -> PendingIntent.getBroadcast(service, 1, action, PendingIntent.FLAG_NO_CREATE) != null);
        PendingIntent.getBroadcast(service, 1, action, PendingIntent.FLAG_NO_CREATE).send();
        ShadowLooper.idleMainLooper();
        assertFalse(MusicPlayerService.getInstance().isPlaying());
    }

    public static class Host extends BaseActivity {
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
