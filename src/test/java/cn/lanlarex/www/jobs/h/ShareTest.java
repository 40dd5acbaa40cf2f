/*
 * Robolectric tests of the share sheet (MediaShareActivity), run against the AppServer rule. Each
 * test signs a seed user in through Steps, builds the sheet from an intent made by page(), and
 * taps its cells through pick(). They check that QQ and WeChat close the sheet, that the community
 * cell asks for a complete profile, and how the product poster previews, copies and closes. The
 * poster's picture is served over a local socket only after the poster is asked for, and the
 * composer (FeedShareActivity) publishes a share post. The public helpers intoTheCommunity and
 * pick drive the whole community-share round trip, ending at the points dialog.
 */
package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.feed.activity.FeedShareActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.medal.activity.MedalDetailActivity;
import cn.lanlarex.www.ui.medal.activity.MyMedalActivity;
import cn.lanlarex.www.ui.personal.activity.CreditDialogActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
import cn.lanlarex.www.ui.utility.MediaShareActivity;

import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.post.FeedPostQueue;

/**
 * H7/F3: the share sheet — QQ and WeChat (no apps here) close it; sharing into the community needs a complete profile, posts a share
 * and earns the share's points (a medal's share here, a page's in WebPageTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Stands in for the app's backend: its snapshot of a named collection ("posts", "userMedals",
     * "creditLog") is the JSON the assertions search.
     */
    @Rule
    public AppServer server = new AppServer();

    /**
     * One signed-in user walks the sheet four times, each on a freshly built sheet, because each
     * channel finishes or leaves the sheet it used.
     */
    @Test
    public void qqAndWechatWithoutTheAppsCloseAndTheCommunityShareNeedsACompleteProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The community cell's profile check and the later calls need a signed-in user, so login
        // must finish before any sheet is built.
        Steps.login(main, "13800000001");

        // page(main) supplies the url, title and desc extras that every channel shares.
        MediaShareActivity qq = Robolectric.buildActivity(MediaShareActivity.class, page(main)).setup().get();
        pick(qq, "qq");
        // The sheet finishes from a posted callback, so the main looper has to run before
        // isFinishing turns true.
        Steps.await(qq::isFinishing);
        // Anything other than RESULT_OK counts as "not shared" for the screen that opened the
        // sheet.
        assertNotEquals(Activity.RESULT_OK, Shadows.shadowOf(qq).getResultCode());

        // WeChat's SDK answers as on a phone without WeChat: the sheet says so and closes.
        MediaShareActivity wechat = Robolectric.buildActivity(MediaShareActivity.class, page(main)).setup().get();
        pick(wechat, "wechat");
        Steps.await(wechat::isFinishing);
        assertTrue(ShadowToast.showedToast("WeChat is not installed"));

        // Alex has no birthday on file: sharing into the community asks to complete the profile first.
        MediaShareActivity sheet = Robolectric.buildActivity(MediaShareActivity.class, page(main)).setup().get();
        pick(sheet, "feed_list_title");
        // The community tap opens the prompt as a dialog, not an activity, so it is fetched as the
        // latest dialog shown.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(sheet.getString(R.string.share_complete_title),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button leads to the profile screen; idling the looper lets the click's
        // posted work start it before the assertion.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The profile screen is started for a result, so the sheet hears back once the profile is
        // done.
        assertEquals(PerfectBaseInfoActivity.class.getName(),
                Shadows.shadowOf(sheet).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A product's sheet also offers a poster: its controls show only in the poster's preview, in place of the cells.
        MediaShareActivity poster = Robolectric.buildActivity(MediaShareActivity.class, page(main).putExtra("posterType", 1)
                .putExtra("posterTitle", "Medium roast beans").putExtra("posterPrice", "68").putExtra("posterOriginalPrice", "68")).setup().get();
        // Before the poster is asked for, neither the WeChat control nor the copy control is
        // visible.
        assertFalse(poster.findViewById(R.id.tv_wechat).isShown() || poster.findViewById(R.id.tv_copy).isShown());
        AppServer.tap(poster.findViewById(R.id.tv_poster));
        // The preview appears only after the poster has been built, which needs looper time.
        Steps.await(() -> poster.findViewById(R.id.ll_preview).isShown());
        // The channel cells are hidden while the preview shows.
        assertFalse(poster.findViewById(R.id.recycleView).isShown());
        AppServer.tap(poster.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text carries the page's product path, which is taken from the url extra set
        // by page().
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("/mall/details/2"));
        AppServer.tap(poster.findViewById(R.id.img_close));
        // Closing the preview finishes the whole sheet, not just the preview.
        assertTrue(poster.isFinishing());
    }

    /**
     * A poster shown before its picture arrives has to redraw once the picture loads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster's pixels are drawn
    public void aPosterAskedForWhileItsPictureLoadsShowsThePicture() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The product picture's host answers only once the poster has been asked for.
        try (ServerSocket pictures = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept() gives up after 10 s instead of hanging the test when the app never fetches
            // the picture.
            pictures.setSoTimeout(10_000);
            // posterImgUrl points at this socket, so the picture can only arrive after the poster
            // tap below.
            MediaShareActivity poster = Robolectric.buildActivity(MediaShareActivity.class, page(main).putExtra("posterType", 1)
                    .putExtra("posterImgUrl", "http://127.0.0.1:" + pictures.getLocalPort() + "/beans.png")
                    .putExtra("posterTitle", "Medium roast beans").putExtra("posterPrice", "68").putExtra("posterOriginalPrice", "68")).setup().get();
            // The poster is requested first, so the preview is being prepared while the picture is
            // still pending.
            AppServer.tap(poster.findViewById(R.id.tv_poster));
            // A 56×56 all-red bitmap is encoded to PNG so its length can go into the response
            // header.
            Bitmap red = Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            red.compress(Bitmap.CompressFormat.PNG, 100, png);
            // Blocks until the app's image loader connects.
            try (Socket s = pictures.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // Reads and drops request header lines up to the empty line that ends an HTTP
                // request head.
                while (!request.readLine().isEmpty()) {
                }
                // An HTTP/1.0 reply with an exact Content-Length; closing the socket at the end of
                // the try block ends the body.
                s.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Type: image/png\r\nContent-Length: " + png.size() + "\r\n\r\n").getBytes());
                png.writeTo(s.getOutputStream());
            }
            Steps.await(() -> poster.findViewById(R.id.ll_preview).isShown());
            // The picture stands at the poster's top left.
            Bitmap drawn = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.img_poster)).getDrawable()).getBitmap();
            // Pixel (20, 20) lies inside the 56-pixel red square placed at the top left, so it
            // must read as pure red if the served picture was drawn.
            assertEquals(Color.RED, drawn.getPixel(20, 20));
        }
    }

    /**
     * Starts at the composer directly, with the extras the sheet passes on when the profile is
     * complete.
     */
    @Test
    public void theCommunityShareIsPublishedAsASharePost() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        // What the share sheet hands on for a complete profile.
        Intent compose = new Intent(main, FeedShareActivity.class)
                .putExtra("url", server.server().baseUrl() + "mall/details/2")
                .putExtra("title", "Medium roast beans").putExtra("description", "Fresh in the shop");
        FeedShareActivity share = Robolectric.buildActivity(FeedShareActivity.class, compose).setup().get();
        // Alex runs no official account: the composer offers no other identity to post as.
        Steps.await(() -> share.findViewById(R.id.group_identity).getVisibility() == View.GONE);
        ((EditText) share.findViewById(R.id.feed_create_edit)).setText("Worth a try");
        AppServer.tap(share.findViewById(R.id.tv_feed_post_publish));
        // Publishing goes over the network, so the test waits until the server's posts hold the
        // typed text.
        Steps.await(() -> server.server().snapshot("posts").contains("Worth a try"));
        // postType 2 marks a share; the medal test below submits a plain post with postType 1.
        assertTrue(server.server().snapshot("posts").contains("\"postType\":2"));
        // (?s) lets "." span newlines; [^}]* keeps userId 1 and the text inside one JSON object.
        // For example `{"userId":1,"content":"Worth a try"}` matches, but a userId in an earlier
        // object does not. The snapshot doubles as the failure message.
        assertTrue(server.server().snapshot("posts"), server.server().snapshot("posts").matches("(?s).*\"userId\":1,[^}]*Worth a try.*"));
    }

    /**
     * A medal is earned, its detail page is opened, and sharing it into the community records the
     * share task's points.
     */
    @Test
    public void sharingAMedalIntoTheCommunityEarnsTheSharePoints() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A different seed user is used; their userId is 3 in the server's records.
        Steps.login(main, "13800000003");
        // Casey's first post earns the "Storyteller" medal.
        FeedVo feed = new FeedVo();
        feed.setInfoType(1);
        feed.setPostType(1);
        feed.setContent("First day at the hub");
        // Submits the first post through the app's own post queue, which lets the server award the
        // medal.
        FeedPostQueue.getInstance().submit(feed);
        // Waits for the award; until then the medal list would be empty.
        Steps.await(() -> server.server().snapshot("userMedals").contains("\"userId\":3"));

        MyMedalActivity medals = Robolectric.buildActivity(MyMedalActivity.class, new Intent(main, MyMedalActivity.class)).setup().get();
        // The medal list loads asynchronously; filledList stays null until a list shows a row.
        Steps.await(() -> Steps.filledList(medals.getWindow().getDecorView()) != null);
        // Opens the first medal; the started detail intent is replayed below to build the detail
        // screen.
        medals.onItemClick2(0);
        MedalDetailActivity medal = Robolectric.buildActivity(MedalDetailActivity.class,
                Shadows.shadowOf(medals).getNextStartedActivity()).setup().get();
        // The header's right control opens the share sheet for this medal.
        medal.findViewById(R.id.head_right_layout).performClick();
        Intent sheet = Shadows.shadowOf(medal).getNextStartedActivity();
        // The medal has its own page to share; the sheet asks for the share task once shared.
        assertTrue(sheet.getStringExtra("url").startsWith(server.server().baseUrl() + "medal/share?id="));
        // The community share of a medal page is worth 10 points.
        assertEquals(10, intoTheCommunity(sheet, "Got my first medal").getRewardPoint());
        // The credit log records task code 10150 for this share.
        assertTrue(server.server().snapshot("creditLog").contains("\"taskCode\":\"10150\""));
    }

    /** Shares the sheet's page into the community and answers the points the sheet's task earned. */
    public static CreditTask intoTheCommunity(Intent sheetIntent, String text) throws Exception {
        // Works on any sheet intent. The user must already be signed in with a complete profile,
        // or the profile prompt opens instead of the composer.
        MediaShareActivity sheet = Robolectric.buildActivity(MediaShareActivity.class, sheetIntent).setup().get();
        pick(sheet, "feed_list_title");
        // The composer is started for a result; its intent is reused to build it and to deliver
        // that result back.
        ShadowActivity.IntentForResult compose = Shadows.shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(FeedShareActivity.class.getName(), compose.intent.getComponent().getClassName());
        FeedShareActivity share = Robolectric.buildActivity(FeedShareActivity.class, compose.intent).setup().get();
        ((EditText) share.findViewById(R.id.feed_create_edit)).setText(text);
        AppServer.tap(share.findViewById(R.id.tv_feed_post_publish));
        // The composer finishes itself after a successful publish.
        Steps.await(share::isFinishing);
        // Robolectric does not pass results between separately built activities, so the composer's
        // result code is handed to the sheet by hand.
        Shadows.shadowOf(sheet).receiveResult(compose.intent, Shadows.shadowOf(share).getResultCode(), null);
        // Screens opened before (the sheet, the composer) come first; the points dialog follows.
        Intent dialog;
        // The sheet's started-activity queue still holds screens opened earlier, so entries are
        // drained until the points dialog appears. Each turn waits up to 10 s for the next one.
        do {
            Steps.await(() -> Shadows.shadowOf(sheet).peekNextStartedActivity() != null);
            dialog = Shadows.shadowOf(sheet).getNextStartedActivity();
        } while (!CreditDialogActivity.class.getName().equals(dialog.getComponent().getClassName()));
        // The dialog's extra is the CreditTask whose reward the callers check.
        return dialog.getParcelableExtra(CreditDialogActivity.EXTRA_CREDIT);
    }

    /**
     * The extras the sheet reads (url, title, desc), pointing at product 2 on loopback.
     */
    static Intent page(MainActivity main) {
        return new Intent(main, MediaShareActivity.class)
                .putExtra("url", "http://127.0.0.1/mall/details/2?source=app")
                .putExtra("title", "Medium roast beans").putExtra("desc", "Fresh in the shop");
    }

    /**
     * Taps the channel cell whose label is item, looked up by its position in the share string
     * array, so item must be an entry of that array.
     */
    public static void pick(MediaShareActivity sheet, String item) throws Exception {
        List<String> items = Arrays.asList(sheet.getResources().getStringArray(R.array.share));
        RecyclerView row = sheet.findViewById(R.id.recycleView);
        int position = items.indexOf(item);
        // RecyclerView binds only visible rows, so the row is scrolled into view and bound before
        // its holder is read.
        row.scrollToPosition(position);
        Steps.await(() -> row.findViewHolderForAdapterPosition(position) != null);
        View cell = row.findViewHolderForAdapterPosition(position).itemView;
        // The cell shows its label whole, on one line.
        TextView label = cell.findViewById(R.id.title);
        // Fails when the label wraps or its first line is wider than the view, that is, when it is
        // cut.
        assertTrue(label.getText() + " is cut", label.getLineCount() == 1 && label.getLayout().getLineWidth(0) <= label.getWidth());
        AppServer.tap(cell);
    }
}
