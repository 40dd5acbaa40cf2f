package cn.lanlarex.www.jobs.g;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;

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
        SignIn.as(main, "13800000001");
        PersonalFragment personal = fragment(main.getSupportFragmentManager().getFragments(), PersonalFragment.class);
        ((android.view.View) Steps.withText(personal.getView(), "My companies").getParent()).performClick(); // the row its label names

        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyListActivity.class.getName(), next.getComponent().getClassName());
        CompanyListActivity list = Robolectric.buildActivity(CompanyListActivity.class, next).setup().get();
        CompanyJoinFragment joined = fragment(list.getSupportFragmentManager().getFragments(), CompanyJoinFragment.class);
        AppServer.await(() -> joined.getAdapter().getDataCount() == 1);
        assertEquals("Bluefin Apps Studio", ((CompanyVo) joined.getAdapter().getItem(0)).getName());

        list.findViewById(R.id.tv_company_list_create).performClick();
        ShadowActivity.IntentForResult create = Shadows.shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CompanyCreateActivity.class.getName(), create.intent.getComponent().getClassName());
    }

    static <T> T fragment(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
