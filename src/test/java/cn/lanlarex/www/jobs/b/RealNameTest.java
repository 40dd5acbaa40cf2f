/*
 * Drives the real-name screen under Robolectric against the AppServer rule. It signs in a seeded
 * user, routes to the attestation screen and checks that the name field is prefilled. A short ID
 * number must be refused before any token request. A full one must start the identity check, which
 * RPVerify records in STARTED_TOKENS. The test then confirms that no status is reported, the
 * stored flag stays false and the screen stays open.
 */
package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.alibaba.security.realidentity.RPVerify;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.IdentityInfoBindingBase;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.activity.AttestationNameActivity;

/** B7: real-name verification asks the gateway for a token and runs the identity check, which does not pass here. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void badIdIsRefusedAValidOneStartsTheCheckThatStaysUnverified() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Grants these permissions on the application's shadow before the screen opens, so no
        // permission request stops the flow.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SignIn.as(main, "13800000002");
        UrlRouter.getInstance().openUri(main, "lanlarex://attestation");
        // The router only records the start, so the intent is taken from the main activity's
        // shadow and the screen is built from it by hand.
        AttestationNameActivity screen = Robolectric.buildActivity(AttestationNameActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The layout root is the first child of android.R.id.content, and getBinding returns the
        // binding attached to that view.
        IdentityInfoBindingBase form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Blair Chen", form.nameInput.getText().toString());

        // Ten characters, against the eighteen of the later number; the log must then lack
        // getVerifyToken.
        form.idCardInput.setText("1101051990");
        screen.findViewById(R.id.submit_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(server.server().requestLog().toString().contains("getVerifyToken"));

        form.idCardInput.setText("11010519900307123X");
        screen.findViewById(R.id.submit_button).performClick();
        // The token arrives asynchronously, so the test polls until the check has recorded a
        // started token.
        AppServer.await(() -> !RPVerify.STARTED_TOKENS.isEmpty());
        assertTrue(RPVerify.STARTED_TOKENS.get(0).startsWith("verify-"));
        // The check answers "not verified": nothing is reported and the screen stays.
        ShadowLooper.idleMainLooper();
        assertFalse(server.server().requestLog().toString().contains("getVerifyStatus"));
        assertFalse(SpHandleZutil.getVerifyStatus(screen));
        assertFalse(screen.isFinishing());
    }
}
