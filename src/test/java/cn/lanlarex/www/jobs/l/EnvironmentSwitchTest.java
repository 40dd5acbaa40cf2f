package cn.lanlarex.www.jobs.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.brarevio.community.feed.post.FeedPostQueue;

import cn.lanlarex.businessbase.environment.EnvironmentAdapter;
import cn.lanlarex.businessbase.environment.EnvironmentAddActivity;
import cn.lanlarex.businessbase.environment.EnvironmentStore;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.stubserver.StubServer;
import cn.lanlarex.urhttp.HttpConfig;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.ui.environment.UREnvironmentActivity;
import cn.lanlarex.www.ui.personal.activity.SettingActivity;

/**
 * L1: the hidden Settings row opens the environment screen; an environment added there is stored
 * and listed, and choosing it points the app's URLs at it and marks it current.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void addedEnvironmentIsListedAndChoosingItAppliesIt() throws Exception {
        StubServer other = new StubServer().start();
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // The main screen sets up the feed post queue at start; the session clearing below
            // empties it.
            FeedPostQueue.getInstance().init(settings);
            settings.findViewById(R.id.setting_environment).performClick();
            Intent open = Shadows.shadowOf(settings).getNextStartedActivity();
            assertEquals(UREnvironmentActivity.class.getName(), open.getComponent().getClassName());
            UREnvironmentActivity environments = Robolectric.buildActivity(UREnvironmentActivity.class, open).setup().get();

            RecyclerView list = environments.findViewById(R.id.environment_rv);
            EnvironmentAdapter adapter = (EnvironmentAdapter) list.getAdapter();
            int before = adapter.getItemCount();
            environments.findViewById(R.id.head_right).performClick();
            Intent addIntent = Shadows.shadowOf(environments).getNextStartedActivityForResult().intent;
            EnvironmentAddActivity add = Robolectric.buildActivity(EnvironmentAddActivity.class, addIntent).setup().get();
            add.findViewById(R.id.head_right).performClick(); // nothing filled in: refused with the screen's hint
            assertFalse(add.isFinishing());
            assertEquals("请输入BaseUrl", ((TextView) ShadowToast.getLatestToast().getView()
                    .findViewById(R.id.toast_message)).getText().toString());
            ((EditText) add.findViewById(R.id.environment_base)).setText(other.baseUrl());
            ((EditText) add.findViewById(R.id.environment_auth_base)).setText(other.authBaseUrl());
            ((EditText) add.findViewById(R.id.environment_web_base)).setText(other.webDomain());
            ((EditText) add.findViewById(R.id.environment_img_url)).setText(other.imageUrl());
            add.findViewById(R.id.head_right).performClick();
            assertTrue(add.isFinishing());
            Shadows.shadowOf(environments).receiveResult(addIntent, Activity.RESULT_OK, Shadows.shadowOf(add).getResultIntent());

            // The new entry is added to the stored entries (the app's own and the test rule's).
            assertEquals(before + 1, adapter.getItemCount());
            assertEquals(other.baseUrl(), adapter.getItem(before).getUwBaseUrl());

            // Choosing the row runs switchEnvironment: the store applies the entry, then restartApp
            // re-initialises the URLs and clients and clears the session before it ends the
            // process; the test runs those parts without the exit.
            EnvironmentStore.applyEnvironment(environments, adapter.getItem(before));
            UrlConfig.initUrls();
            RetrofitManager.getInstance().init();
            LanlaRexApp.getInstance().clearAll();

            assertEquals(other.baseUrl(), UrlConstants.baseUrl);
            assertEquals(other.authBaseUrl(), HttpConfig.getInstance().getBackupUrl());
            assertTrue(UrlConfig.feedbackCreateUrl.startsWith(other.baseUrl()));
            assertEquals(other.baseUrl(), EnvironmentStore.getCurrentEnvironment(environments).getUwBaseUrl());
            // Opened again, the screen ticks the chosen entry.
            UREnvironmentActivity again = Robolectric.buildActivity(UREnvironmentActivity.class).setup().get();
            RecyclerView rows = again.findViewById(R.id.environment_rv);
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            assertTrue(((CheckBox) rows.getChildAt(before).findViewById(R.id.environment_item_cb)).isChecked());
            // The next request (a sign-in) goes to the chosen server, not the one the test started with.
            int earlier = server.server().requestLog().size();
            SignIn.as(settings, "13800000001");
            assertTrue(other.requestLog().toString().contains("login"));
            assertEquals(earlier, server.server().requestLog().size());
        } finally {
            other.stop();
        }
    }
}
