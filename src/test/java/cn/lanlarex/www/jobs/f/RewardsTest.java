/*
 * Checks what the main screen starts for a signed-in user after a post has earned a medal. The
 * test sends a feed post through the host's requestData and waits for its callback. It then sets
 * up MainActivity and takes the activities it starts, one at a time, until both the credit dialog
 * and the medal screen have appeared. The credit intent must carry 5 reward points and the medal
 * intent the medal's name. The credit dialog, built from its intent, must show that amount, and
 * the server's user record must hold the new total.
 */
package cn.lanlarex.www.jobs.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.urhttp.bean.CreditTask;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.CreditTaskBindingBase;
import cn.lanlarex.www.jobs.e.ShopOrders;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.buy.activity.ShoppingCartActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.medal.activity.MedalGetActivity;
import cn.lanlarex.www.ui.personal.activity.CreditDialogActivity;

import com.brarevio.community.feed.FeedManager;

/** F3: opening the app earns the daily points and shows the medal earned since the last visit. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void startShowsDailyPointsAndTheNewMedal() throws Exception {
        BaseActivity host = Robolectric.buildActivity(ShoppingCartActivity.class).create().get();
        SignIn.as(host, "13800000001");
        // A first post earns the seed's "Storyteller" medal on the server.
        Map<String, String> post = new HashMap<>();
        post.put("infoType", "1");
        post.put("content", "Hello from the north hub");
        // A one-element array lets the anonymous callback set a flag that the wait below can read.
        final boolean[] posted = new boolean[1];
        host.requestData(FeedManager.getInstance().postNews(post), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object data) {
                posted[0] = true;
            }
        });
        // The post must have reached the server before the main screen starts, since the medal
        // comes from it; hence this wait comes first.
        AppServer.await(() -> posted[0]);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent credit = null;
        Intent medal = null;
        // The loop is bounded to ten seconds. Started intents that are neither screen are taken
        // and dropped. One with no component gets an empty name, which matches neither.
        long end = System.currentTimeMillis() + 10_000;
        while ((credit == null || medal == null) && System.currentTimeMillis() < end) {
            // peek only waits for an intent to be queued; getNext then removes it, so the next
            // pass sees the following one.
            ShopOrders.await(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent next = shadowOf(main).getNextStartedActivity();
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (name.equals(CreditDialogActivity.class.getName())) {
                credit = next;
            } else if (name.equals(MedalGetActivity.class.getName())) {
                medal = next;
            }
        }
        // The points come from the CreditTask stored under EXTRA_CREDIT, and the medal from the
        // UserMedalVo under the literal key "MedalVo".
        assertEquals(5, ((CreditTask) credit.getParcelableExtra(CreditDialogActivity.EXTRA_CREDIT)).getRewardPoint());
        assertEquals("Storyteller", ((UserMedalVo) medal.getParcelableExtra("MedalVo")).getMedalName());
        // The dialog shows the points the visit raised, and the server's total holds them (120 + 10 for the post + 5).
        CreditDialogActivity dialog = Robolectric.buildActivity(CreditDialogActivity.class, credit).setup().get();
        // The dialog's layout root is the first child of android.R.id.content, and
        // DataBindingUtil.getBinding returns the binding attached to that root, here cast to
        // CreditTaskBindingBase.
        CreditTaskBindingBase shown = androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        // credit_add_format is filled with 5, the same reward point read from the intent above.
        assertEquals(dialog.getString(R.string.credit_add_format, 5), shown.addPointText.getText().toString());
        assertTrue(server.server().snapshot("users").contains("\"totalIntegral\":135"));
    }
}
