package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.PerfectInfoBaseBinding;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectCompanyInfoActivity;

/** B6: the profile wizard's first page (route PerfectInfo) needs name, sex and birthday, saves them and goes on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileWizardTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void birthdayIsRequiredThenTheCompanyStepOpens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        UrlRouter.getInstance().openLanlarex(main, "PerfectInfo", new Intent().putExtra("isRegister", true));
        PerfectBaseInfoActivity page = Robolectric.buildActivity(PerfectBaseInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        PerfectInfoBaseBinding form = DataBindingUtil.getBinding(
                ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Alex Morgan", form.nameEditText.getText().toString());

        form.secondItemView.setText(page.getString(R.string.male)); // what the sex wheel writes
        // No birthday yet: "next" sends nothing.
        shadowOf(page).clearNextStartedActivities();
        form.fourthItemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(page).getNextStartedActivityForResult() == null);

        form.firstItemView.setText("1990-05-01"); // what the date wheel writes
        form.fourthItemView.performClick();
        AppServer.await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PerfectCompanyInfoActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(next.intent.getBooleanExtra("isRegister", false));
        assertTrue(server.server().snapshot("users").contains("\"birthday\":\"1990-05-01\""));
    }
}
