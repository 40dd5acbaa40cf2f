/*
 * Exercises the create-company form while signed in, against the server rule. The first test taps
 * create with every field empty to get the name-missing toast, answers the name row, and gets the
 * type-missing toast. It then fills the type through a real CompanyTypeActivity, the contact
 * through a faked result and the city through the picker dialog. Finally it checks the returned
 * company and the fields the server stored. The second test detaches and reattaches a category row
 * before tapping a chip, and checks the chip shows as selected. The helpers read the latest
 * toast's custom view, find a view by exact text and answer a row that starts a screen for a
 * result.
 */
package cn.lanlarex.www.jobs.g;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.brarevio.community.feed.model.CompanyVo;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.company.activity.CompanyCreateActivity;
import cn.lanlarex.www.ui.company.activity.CompanyTypeActivity;

/** G1: the create-company form reports the first missing value (name, then type), then sends the company and hands it back. */
@RunWith(RobolectricTestRunner.class)
public class CompanyCreateTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void formReportsMissingTypeThenCreatesTheCompany() throws Exception {
        // The form is started with logo_necessary set to false, and no logo is given anywhere in
        // this test.
        Intent start = new Intent().putExtra("logo_necessary", false);
        CompanyCreateActivity create = Robolectric.buildActivity(CompanyCreateActivity.class, start).setup().get();
        SignIn.as(create, "13800000002");

        // With every field empty, the toast must name the company name, the first value checked.
        create.findViewById(R.id.tv_create).performClick();
        assertEquals(create.getString(R.string.company_name_empty), toastText());
        answer(create, R.id.company_name_layout, new Intent().putExtra("companyName", "Kite Labs"));
        // Lets the tap debounce run out so the following create tap is not dropped.
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.tv_create).performClick();
        // With a name set, the missing type is now the first value reported.
        assertEquals(create.getString(R.string.company_type_empty), toastText());

        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.company_type_layout).performClick(); // the category picker, as the user sees it
        ShadowActivity.IntentForResult typeStep = Shadows.shadowOf(create).getNextStartedActivityForResult();
        CompanyTypeActivity types = Robolectric.buildActivity(CompanyTypeActivity.class, typeStep.intent).setup().get();
        // Categories arrive from the server, so the test polls until a view labelled exactly
        // "Software" exists.
        AppServer.await(() -> find(types.getWindow().getDecorView(), "Software") != null);
        find(types.getWindow().getDecorView(), "Software").performClick();
        // The header's right button confirms the choice; the type screen's result code and intent
        // are read from it just below.
        types.findViewById(R.id.head_right_layout).performClick();
        // The type screen's own result is forwarded unchanged, so the form receives exactly what
        // the picker produced.
        Shadows.shadowOf(create).receiveResult(typeStep.intent, Shadows.shadowOf(types).getResultCode(),
                Shadows.shadowOf(types).getResultIntent());
        answer(create, R.id.company_contact_layout, new Intent().putExtra("contactName", "Blair Chen")
                .putExtra("contactTel", "13800000002").putExtra("contactEmail", "blair@example.com"));
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.company_city_layout).performClick();
        // The city picker dialog may appear only after its data loads, so the test polls for it.
        AppServer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.confirm).performClick(); // first province, first city

        create.findViewById(R.id.tv_create).performClick();
        // The form finishes only after the server answers the create request, so the test waits on
        // isFinishing.
        AppServer.await(create::isFinishing);
        // The form hands the created company back under "company" with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(create).getResultCode());
        CompanyVo company = Shadows.shadowOf(create).getResultIntent().getParcelableExtra("company");
        assertEquals("Kite Labs", company.getName());
        String stored = server.server().snapshot("companies").toString();
        // The stored JSON must carry the chosen category's id and the name of the dialog's first
        // city; the whole store is printed as the message on failure.
        assertTrue(stored, stored.contains("\"typeIds\":\"11\"") && stored.contains("\"cityName\":\"North City\""));
    }

    /** A category row taken off the screen and put back, as a pager does with its pages, still shows a tap. */
    @Test
    public void categoryRowPutBackStillShowsATappedCategoryPicked() throws Exception {
        CompanyCreateActivity create = Robolectric.buildActivity(CompanyCreateActivity.class,
                new Intent().putExtra("logo_necessary", false)).setup().get();
        SignIn.as(create, "13800000002");
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.company_type_layout).performClick();
        CompanyTypeActivity types = Robolectric.buildActivity(CompanyTypeActivity.class,
                Shadows.shadowOf(create).getNextStartedActivityForResult().intent).setup().get();
        AppServer.await(() -> find(types.getWindow().getDecorView(), "Software") != null);
        View software = find(types.getWindow().getDecorView(), "Software");
        // Two parents up: the label sits in a chip, and the chip sits in the flow layout holding
        // that category row.
        View row = (View) software.getParent().getParent(); // the chips' flow layout
        ViewGroup holder = (ViewGroup) row.getParent();
        // Removing and re-adding the row detaches and reattaches its views, as a pager does with
        // its pages, and the chip's selection must survive this.
        holder.removeView(row);
        holder.addView(row);
        software.performClick();
        // Checked right after the click with no looper idle, so the selection must be set
        // synchronously by the tap.
        assertTrue(software.isSelected());
    }

    /** ToastUtil shows its text in a custom view. */
    static String toastText() {
        // Reads the message view directly, because the toast text is set inside the custom layout
        // rather than as the toast's own text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /**
     * Depth-first; contentEquals needs the whole text to match, so a longer label that merely
     * contains the text is not returned.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a row and answers the screen it opened as that screen would. */
    private static void answer(Activity activity, int row, Intent result) {
        ShadowLooper.idleMainLooper(); // lets the debounced rows take the next tap
        activity.findViewById(row).performClick();
        // The fake result is delivered against the intent the tap actually started, so the form
        // sees the request code it used.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Shadows.shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, result);
    }
}
