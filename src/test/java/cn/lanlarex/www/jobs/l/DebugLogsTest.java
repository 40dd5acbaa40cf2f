package cn.lanlarex.www.jobs.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import com.brarevio.chat.debug.DebugMainActivity;
import com.brarevio.chat.receiver.NoticeBroadCastReceiver;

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

/** L2 and L3: the hidden Settings rows open the crash-log and HTTP-log viewers; L5: a module's test launcher. */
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

    /** L5: the chat module's launcher opens; its notice button sends the connect broadcast within the app. */
    @Test
    public void chatLauncherSendsTheNoticeBroadcast() {
        DebugMainActivity launcher = Robolectric.buildActivity(DebugMainActivity.class).setup().get();
        launcher.findViewById(R.id.demandboard_list).performClick();
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent notice = sent.get(sent.size() - 1);
        assertEquals(NoticeBroadCastReceiver.connectAction, notice.getAction());
        assertEquals(launcher.getPackageName(), notice.getPackage());
    }
}
