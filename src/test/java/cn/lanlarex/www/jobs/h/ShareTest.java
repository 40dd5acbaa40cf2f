package cn.lanlarex.www.jobs.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.feed.activity.FeedShareActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
import cn.lanlarex.www.ui.utility.MediaShareActivity;

/** H7: the share sheet — QQ and WeChat (no apps here) close it; sharing into the community needs a complete profile and posts a share. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void qqAndWechatWithoutTheAppsCloseAndTheCommunityShareNeedsACompleteProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");

        MediaShareActivity qq = Robolectric.buildActivity(MediaShareActivity.class, page(main)).setup().get();
        pick(qq, "qq");
        Steps.await(qq::isFinishing);
        assertNotEquals(Activity.RESULT_OK, Shadows.shadowOf(qq).getResultCode());

        // WeChat's SDK answers as on a phone without WeChat: the sheet says so and closes.
        MediaShareActivity wechat = Robolectric.buildActivity(MediaShareActivity.class, page(main)).setup().get();
        pick(wechat, "wechat");
        Steps.await(wechat::isFinishing);
        assertTrue(ShadowToast.showedToast(wechat.getString(R.string.errcode_isWXAppInstalled)));

        // Alex has no birthday on file: sharing into the community asks to complete the profile first.
        MediaShareActivity sheet = Robolectric.buildActivity(MediaShareActivity.class, page(main)).setup().get();
        pick(sheet, "feed_list_title");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(sheet.getString(R.string.share_complete_title),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PerfectBaseInfoActivity.class.getName(),
                Shadows.shadowOf(sheet).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theCommunityShareIsPublishedAsASharePost() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Steps.login(main, "13800000001");
        // What the share sheet hands on for a complete profile.
        Intent compose = new Intent(main, FeedShareActivity.class)
                .putExtra("url", server.server().baseUrl() + "mall/details/2")
                .putExtra("title", "Medium roast beans").putExtra("description", "Fresh in the shop");
        FeedShareActivity share = Robolectric.buildActivity(FeedShareActivity.class, compose).setup().get();
        ((EditText) share.findViewById(R.id.feed_create_edit)).setText("Worth a try");
        share.findViewById(R.id.tv_feed_post_publish).performClick();
        Steps.await(() -> server.server().snapshot("posts").contains("Worth a try"));
        assertTrue(server.server().snapshot("posts").contains("\"postType\":2"));
    }

    static Intent page(MainActivity main) {
        return new Intent(main, MediaShareActivity.class)
                .putExtra("url", "http://127.0.0.1/mall/details/2?source=app")
                .putExtra("title", "Medium roast beans").putExtra("desc", "Fresh in the shop");
    }

    static void pick(MediaShareActivity sheet, String item) throws Exception {
        List<String> items = Arrays.asList(sheet.getResources().getStringArray(R.array.share));
        RecyclerView row = sheet.findViewById(R.id.recycleView);
        int position = items.indexOf(item);
        row.scrollToPosition(position);
        Steps.await(() -> row.findViewHolderForAdapterPosition(position) != null);
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
