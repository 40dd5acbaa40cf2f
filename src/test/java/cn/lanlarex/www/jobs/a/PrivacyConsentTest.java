/*
 * Drives MainActivity's consent dialogs and reads the outcome in three places: the dialogs
 * Robolectric recorded as shown, the "privacy_agree_version" value under USER_INFO, and
 * MiPushClient.REQUESTS, the log of push calls. Declining and then agreeing on the second-chance
 * dialog must bring up a new policy dialog and store nothing. Agreeing there stores version 1 and
 * registers push, and a later start must show no new dialog.
 */
package cn.lanlarex.www.jobs.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.xiaomi.mipush.sdk.MiPushClient;

import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.privacy.PrivacyPolicyDialog;
import cn.lanlarex.www.ui.privacy.PrivacyProtectDialog;
import cn.lanlarex.www.utils.SPUtils;

/** A2: the main screen asks for privacy consent; the push, IM and location services start only after it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void declineOnceThenAgreeStartsTheServices() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog policy = latest(PrivacyPolicyDialog.class);
        // The message argument prints the whole request log if the check fails.
        assertFalse(MiPushClient.REQUESTS.toString(), MiPushClient.REQUESTS.toString().contains("registerPush"));

        // "Disagree" leads to the second-chance dialog; its "agree" returns to the policy.
        policy.findViewById(R.id.tv_no).performClick();
        latest(PrivacyProtectDialog.class).findViewById(R.id.tv_yes).performClick();
        Dialog again = latest(PrivacyPolicyDialog.class);
        assertTrue(again != policy && again.isShowing());
        // -1 is the default, so reading it back means no version was stored.
        assertEquals(-1, SPUtils.get(main, "USER_INFO", "privacy_agree_version", -1));

        again.findViewById(R.id.tv_yes).performClick();
        // Agreeing stores version 1.
        assertEquals(1, SPUtils.get(main, "USER_INFO", "privacy_agree_version", -1));
        assertTrue(MiPushClient.REQUESTS.toString().contains("registerPush"));

        // Consent is remembered: the next start asks nothing.
        Robolectric.buildActivity(MainActivity.class).setup();
        // latest() returns the most recently shown match, so if the new start had asked again, a
        // newer dialog would come back instead of again.
        assertTrue(again == latest(PrivacyPolicyDialog.class));
    }

    /**
     * Scans all shown dialogs in the order they were shown and keeps the last one of the type;
     * returns null when none matches.
     */
    private static Dialog latest(Class<? extends Dialog> type) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                found = d;
            }
        }
        return found;
    }
}
