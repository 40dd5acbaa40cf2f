package cn.lanlarex.www.jobs.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.dialog.CommonDialog;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.utility.WebActivity;
import cn.lanlarex.www.utils.SPUtils;

import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

/** A3: the main screen's popup advert — never on the first start, once per banner code after that. */
@RunWith(RobolectricTestRunner.class)
public class PopupAdvertTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void popupShowsOnceFromTheSecondStartAndOpensItsLink() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.await(() -> !(Boolean) SPUtils.get(first, "USER_INFO", "is_first_install", true));
        assertEquals(0, popups());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.await(() -> popups() == 1);
        // The banner's percent pads each side by that share of the screen width: the picture keeps the rest.
        CommonDialog popup = (CommonDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonDialog)
                .findFirst().get();
        View picture = popup.findViewById(R.id.iv_adv);
        AppServer.tap(picture);
        assertTrue(picture.getWidth() > picture.getRootView().getWidth() / 2);
        Intent web = shadowOf(second).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.server().baseUrl() + "v2/vipMember", web.getStringExtra("url"));
        // It cannot be cancelled: its close row under the picture closes it, with room on this small screen too.
        AppServer.tap(popup.findViewById(R.id.iv_cancle1));
        assertFalse(popup.isShowing());

        // The banner code is remembered, so the same popup is not shown again.
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.await(() -> server.server().requestLog().stream().filter(r -> r.contains("init/dialogBannerList")).count() == 3);
        Thread.sleep(200);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, popups());
        assertEquals("DLG-2024-01,", SpHandleZutil.getAdvCodes(third));
    }

    private static long popups() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonDialog).count();
    }
}
