package cn.lanlarex.www.jobs.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.UrlConfig;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.IReportActivity;
import cn.lanlarex.www.ui.personal.presenter.PersonalMenuPresenter;
import cn.lanlarex.www.ui.utility.WebActivity;

/**
 * K2: the Personal tab's repair row, shown to a reporter, opens the signed-in user's repair page,
 * and its feedback entry opens the feedback form in the web screen under its fixed title, without
 * sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairFeedbackTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void repairEntryLoadsTheUsersRepairPageAndFeedbackOpensTheForm() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SignIn.as(host, "13800000002");
        AppServer.await(() -> UserVo.get(host) != null && UserVo.get(host).getIreporterUrl() != null);
        PersonalMenuPresenter menu = new PersonalMenuPresenter(host);
        menu.setUser(UserVo.get(host));

        // The Personal tab shows the repair row to a reporter.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ToMain", 4)).setup().get();
        View row = MemberPagesTest.row(main, 10);
        AppServer.await(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        Intent report = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(IReportActivity.class.getName(), report.getComponent().getClassName());
        IReportActivity repair = Robolectric.buildActivity(IReportActivity.class, report).setup().get();
        ViewGroup root = repair.findViewById(R.id.uw_root_layout);
        WebView page = (WebView) root.getChildAt(root.getChildCount() - 1);
        assertEquals(server.server().baseUrl() + "ireporter/index", Shadows.shadowOf(page).getLastLoadedUrl());

        menu.openFeedbackPage();
        Intent feedback = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(UrlConfig.feedbackCreateUrl, feedback.getStringExtra("url"));
        assertFalse(feedback.getBooleanExtra("isShare", true));
        WebActivity form = Robolectric.buildActivity(WebActivity.class, feedback).setup().get();
        assertEquals(View.GONE, form.shareButton.getVisibility());
    }

    /** The screen the menu belongs to. */
    public static class Host extends BaseActivity {
    }
}
