/*
 * Exercises the profile screen reached through the router's editProfileInfo route, with a seeded
 * user signed in against the AppServer rule. Each edit hops between activities as Android would.
 * The intent a screen starts is read from its shadow and built as a new activity, and the result
 * is delivered back with receiveResult. The profile is then expected to show the value the server
 * now holds. The invalid-email case checks that the editor stays open and sends no user-centre
 * request. withText and rowWithText are depth-first view searches that the other test classes
 * reuse.
 */
package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.activity.UserInfoActivity;
import cn.lanlarex.www.ui.personal.activity.UserInfoEditActivity;
import cn.lanlarex.www.ui.personal.activity.UserInfoSexActivity;

/** B5: the profile screen (route editProfileInfo) edits a field on the server and shows the new value. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void nameRowEditsTheNameAndTheScreenShowsIt() throws Exception {
        // The main activity serves only as the starting context for the sign-in and the route.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        // Robolectric records this start on the main activity's shadow instead of launching it, so
        // the profile screen is built from that recorded intent.
        UrlRouter.getInstance().openUri(main, "lanlarex://editProfileInfo");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets the work posted during setup run before the rows are searched.
        ShadowLooper.idleMainLooper();
        // The row showing the name opens the single-field editor with it.
        rowWithText(info.getWindow().getDecorView(), "Alex Morgan").performClick();
        // The row opens the editor for a result; the same intent is used later to hand RESULT_OK
        // back.
        ShadowActivity.IntentForResult open = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(UserInfoEditActivity.class.getName(), open.intent.getComponent().getClassName());

        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, open.intent).setup().get();
        EditText field = edit.findViewById(R.id.user_info_edit);
        assertEquals("Alex Morgan", field.getText().toString());
        field.setText("Alex R. Morgan");
        // Tapping the title row's right-hand layout submits the edit. The editor finishes
        // asynchronously, hence the wait on isFinishing.
        edit.findViewById(R.id.head_right_layout).performClick();
        AppServer.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Delivering RESULT_OK to the profile screen is what should make it show the new name,
        // which is then awaited in its views; the realname in the users snapshot confirms the
        // server side.
        shadowOf(info).receiveResult(open.intent, Activity.RESULT_OK, null);
        AppServer.await(() -> withText(info.getWindow().getDecorView(), "Alex R. Morgan") != null);
        assertTrue(server.server().snapshot("users").contains("\"realname\":\"Alex R. Morgan\""));
    }

    @Test
    public void sexRowTicksFemaleAndSavesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        UrlRouter.getInstance().openUri(main, "lanlarex://editProfileInfo");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The binding and its tvSexValue and layoutSex views are read by reflection from the
        // activity's binding field.
        Object binding = ReflectionHelpers.getField(info, "binding");
        TextView shown = ReflectionHelpers.getField(binding, "tvSexValue");
        // The sex value is awaited rather than asserted, since it is filled in after setup.
        AppServer.await(() -> "Male".contentEquals(shown.getText()));
        View sexRow = ReflectionHelpers.getField(binding, "layoutSex");
        sexRow.performClick();
        ShadowActivity.IntentForResult open = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(UserInfoSexActivity.class.getName(), open.intent.getComponent().getClassName());

        UserInfoSexActivity sex = Robolectric.buildActivity(UserInfoSexActivity.class, open.intent).setup().get();
        // The sex screen opens with the current value ticked, so only the male check mark shows
        // before the tap.
        assertEquals(View.VISIBLE, check(sex, R.id.user_male_layout).getVisibility()); // Alex is male
        sex.findViewById(R.id.user_female_layout).performClick();
        assertEquals(View.VISIBLE, check(sex, R.id.user_female_layout).getVisibility());
        assertEquals(View.GONE, check(sex, R.id.user_male_layout).getVisibility());
        sex.findViewById(R.id.head_right_layout).performClick();
        AppServer.await(sex::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sex).getResultCode());
        String users = server.server().snapshot("users");
        // (?s) lets .* cross line breaks. [^}]* keeps the match inside user id 1's object, so
        // "sex":2 must belong to that user and not to a later record. The users text is also the
        // failure message.
        assertTrue(users, users.matches("(?s).*\\{\"id\":1,[^}]*\"sex\":2[,}].*"));
        // The profile reloads from the server and shows the saved sex.
        shadowOf(info).receiveResult(open.intent, Activity.RESULT_OK, null);
        AppServer.await(() -> "Female".contentEquals(shown.getText()));
    }

    /** The check mark of a row of the sex screen. */
    private static View check(UserInfoSexActivity sex, int row) {
        // Index 1 is the row's second child, taken as its check mark; the lookup depends on the
        // row's child order.
        return ((ViewGroup) sex.findViewById(row)).getChildAt(1);
    }

    @Test
    public void invalidEmailIsNotSent() {
        // The editor is started directly, with the email label's string id as its from extra, so
        // it edits an email; no sign-in is done, since nothing should be sent.
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class,
                new android.content.Intent().putExtra("from", R.string.user_email_text)).setup().get();
        ((EditText) edit.findViewById(R.id.user_info_edit)).setText("alex@example");
        edit.findViewById(R.id.head_right_layout).performClick();
        // Runs any posted work, so that a request or a finish would already have happened before
        // the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(edit.isFinishing());
        // The whole request log is checked as one string: no entry may contain ucenter.
        assertFalse(server.server().requestLog().toString().contains("ucenter"));
    }

    /**
     * Pre-order depth-first search: the view itself is tested before its children, and the first
     * match in child order wins; null when no TextView shows exactly this text. contentEquals
     * compares the characters of the CharSequence, so styled text still matches.
     */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The tappable row that shows the text. */
    static View rowWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Climbs from the matching text view, itself included, through its parents to the
            // nearest one with a click listener; it stops at a parent that is not a View, such as
            // the view root.
            for (View row = view; row != null; row = row.getParent() instanceof View ? (View) row.getParent() : null) {
                if (row.hasOnClickListeners()) {
                    return row;
                }
            }
        }
        // A match with no clickable ancestor falls through here and returns null, so the caller
        // goes on to later siblings.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
