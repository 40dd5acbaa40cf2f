/*
 * Opens the main screen and finds its Personal fragment. It checks that the login row starts the
 * login screen while signed out and starts nothing once signed in. It then clicks the "My
 * companies" row's parent and builds the started CompanyListActivity from that intent. Its
 * joined-companies fragment must load exactly one company, and its create button must start the
 * create screen for a result. The static fragment helper is also used by other tests in this
 * package to pick a fragment out of a manager's list by type.
 */
package cn.lanlarex.www.jobs.g;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import com.brarevio.community.feed.model.CompanyVo;
import com.brarevio.user.activity.WelcomeLoginActivity;

import cn.lanlarex.www.R;
import cn.lanlarex.www.jobs.h.Steps;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.company.activity.CompanyCreateActivity;
import cn.lanlarex.www.ui.company.activity.CompanyListActivity;
import cn.lanlarex.www.ui.company.fragment.CompanyJoinFragment;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.PersonalFragment;

/** G1: the Personal tab's menu opens my companies, which lists the companies I joined. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void personalMenuListsMyCompanies() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("ToMain", 4)).setup().get();
        PersonalFragment personal = fragment(main.getSupportFragmentManager().getFragments(), PersonalFragment.class);
        // The login row's words hold both ways: signed out it opens the login, signed in it opens nothing.
        android.view.View login = Steps.withText(personal.getView(), "Log in if signed out");
        AppServer.tap(((android.widget.TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(4)); // the Me tab
        AppServer.tap(login);
        // getNextStartedActivity also consumes the login intent, so the assertNull below sees only
        // what the second tap starts.
        assertEquals(WelcomeLoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SignIn.as(main, "13800000001");
        AppServer.tap(login);
        // Null means the second tap, made signed in, started no activity at all.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        ((android.view.View) Steps.withText(personal.getView(), "My companies").getParent()).performClick(); // the row its label names

        // Clicking the row's parent starts the list screen; the test builds it from this exact
        // intent so any extras carry over.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyListActivity.class.getName(), next.getComponent().getClassName());
        CompanyListActivity list = Robolectric.buildActivity(CompanyListActivity.class, next).setup().get();
        CompanyJoinFragment joined = fragment(list.getSupportFragmentManager().getFragments(), CompanyJoinFragment.class);
        // Polled because the joined list fills from the server asynchronously; this account is
        // expected to have joined one company.
        AppServer.await(() -> joined.getAdapter().getDataCount() == 1);
        assertEquals("Bluefin Apps Studio", ((CompanyVo) joined.getAdapter().getItem(0)).getName());

        list.findViewById(R.id.tv_company_list_create).performClick();
        ShadowActivity.IntentForResult create = Shadows.shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CompanyCreateActivity.class.getName(), create.intent.getComponent().getClassName());
    }

    /**
     * Returns the first fragment that is an instance of type, or null if none is; callers use the
     * result directly.
     */
    static <T> T fragment(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
