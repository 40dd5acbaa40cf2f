/*
 * Exercises company certification and company claims reached through the router. Each step screen
 * is either built by hand from the intent its parent started for result, or skipped, and its
 * answer is fed back with receiveResult. Certification answers the base step, fills the more-info
 * step with a generated PNG as the licence, and submits. It then checks the result extra, the
 * stored company and the new name on the info screen; a second test cancels the location picker
 * and checks that province and city stay. The claim test fills both claim steps through claimStep,
 * and two touch tests drive the claim photo's ZoomableDraweeView preview.
 */
package cn.lanlarex.www.jobs.g;

import cn.lanlarex.www.testing.SignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.preview.ZoomableDraweeView;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.company.activity.CompanyAuthActivity;
import cn.lanlarex.www.ui.company.activity.CompanyAuthMoreActivity;
import cn.lanlarex.www.ui.company.activity.CompanyBaseInfoActivity;
import cn.lanlarex.www.ui.company.activity.CompanyClaimActivity;
import cn.lanlarex.www.ui.company.activity.CompanyClaimJobActivity;
import cn.lanlarex.www.ui.company.activity.CompanyClaimRealActivity;
import cn.lanlarex.www.ui.company.activity.CompanyInfoActivity;
import cn.lanlarex.www.ui.company.activity.CompanyListActivity;
import cn.lanlarex.www.ui.widget.CascadePicker;

/** G3: certification walks through the base and the more-info steps, then submits the company; a claim walks through its two steps, and its photo preview shrinks with a drag and pans once zoomed. */
@RunWith(RobolectricTestRunner.class)
public class CertifyCompanyTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void stepsThenSubmitMarksTheCompanySubmitted() throws Exception {
        // only created: shown signed out, its lists would end the session that SignIn starts
        CompanyListActivity host = Robolectric.buildActivity(CompanyListActivity.class).create().get();
        SignIn.as(host, "13800000003"); // administrator of company 2, not certified
        // openLanlarex takes the route without its scheme; the certification screen it starts on
        // the host is then built from that intent.
        UrlRouter.getInstance().openLanlarex(host, "company/companyCertification?id=2");
        CompanyAuthActivity auth = Robolectric.buildActivity(CompanyAuthActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TextView start = auth.findViewById(R.id.company_auth_start);
        // The start button's label tracks progress. It reads company_auth_start before any step
        // and company_auth_comtinue once the base step has answered. The tap after the more step
        // submits.
        AppServer.await(() -> start.getText().toString().equals(auth.getString(R.string.company_auth_start)));

        Intent baseStep = step(auth, start, CompanyBaseInfoActivity.class);
        // The base step screen is never built; its "company" extra is edited here and returned
        // through answer, the same way a save on that step returns it.
        CompanyVo base = baseStep.getParcelableExtra("company");
        base.setUserName("Casey Li"); // the base step insists on a contact person
        base.setName("Paper Kite Studio"); // renamed on the base step
        answer(auth, baseStep, base);
        assertEquals(auth.getString(R.string.company_auth_comtinue), start.getText().toString());
        Intent moreStep = step(auth, start, CompanyAuthMoreActivity.class);
        // Unlike the base step, the more step is built and filled, because its save has to upload
        // the licence.
        CompanyAuthMoreActivity more = Robolectric.buildActivity(CompanyAuthMoreActivity.class, moreStep).setup().get();
        ((EditText) more.findViewById(R.id.company_auth_more_code)).setText("91310000000000000X");
        ((EditText) more.findViewById(R.id.company_auth_more_legal_person)).setText("Casey Li");
        ((EditText) more.findViewById(R.id.company_auth_legal_number)).setText("110101199001010011");
        // The licence: picked from the gallery, then uploaded when the step is saved.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowLooper.idleMainLooper(); // the start button's tap debounce ends
        AppServer.tap(more.findViewById(R.id.company_auth_more_upload_tv));
        ShadowActivity.IntentForResult pick;
        do { // (the started-for-result list still holds the route's plain start of the certification)
            pick = Shadows.shadowOf(more).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        File licence = new File(more.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(licence)) {
            // A 40x30 ARGB bitmap compressed to PNG gives a real image file in the cache directory
            // to hand back as the gallery's choice.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery answer is a file Uri to that PNG, delivered against the pick intent so the
        // step matches it to its own request.
        Shadows.shadowOf(more).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence)));
        // Runs the main looper's pending tasks from the picked image before the save tap.
        ShadowLooper.idleMainLooper();
        AppServer.tap(more.findViewById(R.id.head_right_layout));
        // Saving uploads the licence and then finishes the step, so this wait spans the upload's
        // round trip.
        AppServer.await(more::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(more).getResultCode());
        // The more step's own result intent is passed on, so whatever it saved reaches the
        // certification screen unchanged.
        Shadows.shadowOf(auth).receiveResult(moreStep, Activity.RESULT_OK, Shadows.shadowOf(more).getResultIntent());

        // Idled first so the submit tap falls after the tap debounce, as in step.
        ShadowLooper.idleMainLooper();
        start.performClick(); // submit
        AppServer.await(auth::isFinishing);
        CompanyVo sent = Shadows.shadowOf(auth).getResultIntent().getParcelableExtra("CompanyVo");
        // The finished screen returns its company under "CompanyVo", not under the "company" key
        // the step screens use.
        assertEquals(1, sent.getAuthenticateStatus());
        String stored = server.server().snapshot("companies");
        // The stored companies are matched as JSON text; the message argument prints the whole
        // snapshot when a fragment is missing.
        assertTrue(stored, stored.contains("\"creditCode\":\"91310000000000000X\"") && stored.contains("\"licenseImage\""));
        // Read back: the company's info screen shows the new name.
        UrlRouter.getInstance().openLanlarex(host, "company/setCompanyInfo?id=2");
        CompanyInfoActivity info = Robolectric.buildActivity(CompanyInfoActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TextView name = info.findViewById(R.id.company_name);
        // The wait ends once the info screen shows the name set on the base step, which shows the
        // rename was stored with the submission.
        AppServer.await(() -> "Paper Kite Studio".contentEquals(name.getText()));
    }

    @Test
    public void closingTheLocationPickerKeepsTheLocation() throws Exception {
        // Same setup as the first test, but the more step is opened straight from the more-info
        // entry rather than through the start button.
        CompanyListActivity host = Robolectric.buildActivity(CompanyListActivity.class).create().get();
        SignIn.as(host, "13800000003");
        UrlRouter.getInstance().openLanlarex(host, "company/companyCertification?id=2");
        CompanyAuthActivity auth = Robolectric.buildActivity(CompanyAuthActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TextView start = auth.findViewById(R.id.company_auth_start);
        AppServer.await(() -> start.getText().toString().equals(auth.getString(R.string.company_auth_start)));
        AppServer.tap(auth.findViewById(R.id.company_auth_more_info));
        CompanyAuthMoreActivity more = Robolectric.buildActivity(CompanyAuthMoreActivity.class,
                Shadows.shadowOf(auth).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) more.findViewById(R.id.company_auth_more_code)).setText("91310000000000000X");
        ((EditText) more.findViewById(R.id.company_auth_more_legal_person)).setText("Casey Li");
        ((EditText) more.findViewById(R.id.company_auth_legal_number)).setText("110101199001010011");
        // The location picker opens on the first province and is closed without a choice.
        AppServer.tap(more.findViewById(R.id.company_auth_more_location));
        // The picker loads before it appears, so the test waits until the latest dialog is the
        // CascadePicker, then cancels it without a choice.
        AppServer.await(() -> ShadowDialog.getLatestDialog() instanceof CascadePicker);
        ShadowDialog.getLatestDialog().cancel();
        // The same gallery pick as in the first test, except that the save tap follows the result
        // with no looper idle in between.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppServer.tap(more.findViewById(R.id.company_auth_more_upload_tv));
        ShadowActivity.IntentForResult pick;
        do {
            pick = Shadows.shadowOf(more).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        File licence = new File(more.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(licence)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(more).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence)));
        AppServer.tap(more.findViewById(R.id.head_right_layout));
        AppServer.await(more::isFinishing);
        // The step's result carries the edited company under "company", the same key answer uses.
        CompanyVo saved = Shadows.shadowOf(more).getResultIntent().getParcelableExtra("company");
        assertEquals("310000", saved.getProvinceCode()); // East Province, Harbor City stay
        assertEquals("310100", saved.getCity());
    }

    @Test
    public void bothClaimStepsThenApplyStoreTheClaim() throws Exception {
        CompanyListActivity host = Robolectric.buildActivity(CompanyListActivity.class).create().get();
        // A different account from the certification tests makes the claim on company 2.
        SignIn.as(host, "13800000001");
        UrlRouter.getInstance().openLanlarex(host, "company/claimCompany?id=2");
        CompanyClaimActivity claim = Robolectric.buildActivity(CompanyClaimActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        TextView start = claim.findViewById(R.id.company_claim_start_input);
        // Granted once; it covers the photo picks of both claim steps.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        claimStep(claim, start, CompanyClaimRealActivity.class, R.id.company_claim_real_upload_tv,
                R.id.company_claim_real_name, "Alex Chen", R.id.company_claim_real_cart_num, "110101199001010011",
                R.id.company_claim_real_mobile, "13800000001");
        claimStep(claim, start, CompanyClaimJobActivity.class, R.id.company_claim_job_upload_tv,
                R.id.company_claim_job_name, "Paper Kite Design", R.id.company_claim_job_department, "Studio",
                R.id.company_claim_job_position, "Designer");
        // After both steps the start label reads company_claim_apply, and the next tap sends the
        // claim.
        assertEquals(claim.getString(R.string.company_claim_apply), start.getText().toString());
        AppServer.tap(start);
        AppServer.await(claim::isFinishing);
        String stored = server.server().snapshot("companyClaims");
        // The stored claims are matched as JSON text. The message argument prints the whole
        // snapshot on failure. The two image fields are only checked for a value that starts with
        // "u".
        assertTrue(stored, stored.contains("\"companyId\":2") && stored.contains("\"userName\":\"Alex Chen\"")
                && stored.contains("\"position\":\"Designer\"") && stored.contains("\"identityImage\":\"u") && stored.contains("\"cardImage\":\"u"));
    }

    @Test
    public void draggingThePhotoPreviewDownShrinksItWithTheDrag() throws Exception {
        ZoomableDraweeView preview = claimPhotoPreview();
        // A finger drags down over the preview in three moves.
        long t = SystemClock.uptimeMillis();
        // Touches the horizontal middle. y starts at 10 and grows by 50 per move to 60, 110 and
        // 160, a 150-pixel drag in all.
        float x = preview.getWidth() / 2f;
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 3; i++) {
            preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, 10 + 50 * i, 0));
        }
        // The photo shrinks as far as its backdrop fades, once for the whole drag rather than once per move.
        float fade = Color.alpha(((ColorDrawable) preview.getBackground()).getColor()) / 255f;
        assertTrue(fade < 1);
        // A tolerance of one alpha step, 1/255, absorbs the alpha's rounding to a whole number.
        assertEquals(fade, preview.getZoomableController().getZoomScale(), 1 / 255f);
    }

    @Test
    public void zoomedPhotoPreviewScrollsSidewaysAndAFittedOneDoesNot() throws Exception {
        ZoomableDraweeView preview = claimPhotoPreview();
        // Before any zoom, the fitted photo can scroll in neither direction on either axis.
        assertFalse(preview.canScrollVertically(1) || preview.canScrollVertically(-1));
        assertFalse(preview.canScrollHorizontally(1) || preview.canScrollHorizontally(-1));
        // Two fingers spread apart twice as far: the photo, as wide as the view, doubles and can pan either way.
        long t = SystemClock.uptimeMillis();
        // The pinch centres on the view. The fingers start 100 apart and end 200 apart, a spread
        // of 2.
        float x = preview.getWidth() / 2f, y = preview.getHeight() / 2f;
        MotionEvent.PointerCoords left = new MotionEvent.PointerCoords(), right = new MotionEvent.PointerCoords();
        left.x = x - 50; right.x = x + 50; left.y = right.y = y;
        // The down event has a pointer count of 1, so only the left finger is down even though
        // both ids and coordinates are passed.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, new int[] {0, 1},
                new MotionEvent.PointerCoords[] {left, right}, 0, 1, 1, 0, 0, 0, 0));
        // Index 1, shifted into the action's pointer-index bits, makes this ACTION_POINTER_DOWN
        // add the right finger, now with a count of 2.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, new int[] {0, 1}, new MotionEvent.PointerCoords[] {left, right}, 0, 1, 1, 0, 0, 0, 0));
        left.x = x - 100; right.x = x + 100;
        // Both fingers move outward by 50, doubling their distance; the assertion below expects a
        // zoom scale of 2 within 0.01.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 2, new int[] {0, 1},
                new MotionEvent.PointerCoords[] {left, right}, 0, 1, 1, 0, 0, 0, 0));
        assertEquals(2, preview.getZoomableController().getZoomScale(), 0.01);
        assertTrue(preview.canScrollHorizontally(1) && preview.canScrollHorizontally(-1));
    }

    /** Starts a claim, picks a 40x30 photo on its real-name step and opens the photo's preview. */
    private static ZoomableDraweeView claimPhotoPreview() throws Exception {
        // Same claim setup as the claim test, but only the real-name step is opened, from the
        // start input.
        CompanyListActivity host = Robolectric.buildActivity(CompanyListActivity.class).create().get();
        SignIn.as(host, "13800000001");
        UrlRouter.getInstance().openLanlarex(host, "company/claimCompany?id=2");
        CompanyClaimActivity claim = Robolectric.buildActivity(CompanyClaimActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without this idle, the first tap can fall inside the debounce.
        ShadowLooper.idleMainLooper(); // the tap debounce ends
        AppServer.tap(claim.findViewById(R.id.company_claim_start_input));
        Activity step = Robolectric.buildActivity(CompanyClaimRealActivity.class,
                Shadows.shadowOf(claim).getNextStartedActivityForResult().intent).setup().get();
        AppServer.tap(step.findViewById(R.id.company_claim_real_upload_tv));
        // Unlike claimStep, the pick intent's action is not checked; the first queued request is
        // taken as the gallery pick.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(step).getNextStartedActivityForResult();
        File photo = new File(step.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(step).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppServer.tap(step.findViewById(R.id.company_claim_real_info)); // with a photo, this previews it
        ZoomableDraweeView preview = step.findViewById(R.id.company_reload_img);
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // the wait ends once the preview is on screen.
        AppServer.await(preview::isShown);
        return preview;
    }

    /** Opens the claim's next step, fills it in with a photo, saves it and hands its answer back. */
    private static void claimStep(Activity claim, TextView start, Class<? extends Activity> screen, int upload,
                                  Object... fields) throws Exception {
        ShadowLooper.idleMainLooper(); // the tap debounce ends
        AppServer.tap(start);
        // Checking the opened screen's class makes a call out of step order fail here, before any
        // field is filled.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(claim).getNextStartedActivityForResult();
        assertEquals(screen.getName(), opened.intent.getComponent().getClassName());
        Activity step = Robolectric.buildActivity(screen, opened.intent).setup().get();
        // fields alternates a view id and its text; an odd-length array runs past its end on the
        // last pair, and wrong types fail the casts.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) step.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        AppServer.tap(step.findViewById(upload));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(step).getNextStartedActivityForResult();
        // The upload tap must have started a gallery pick, not some other request.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Each step gets the same generated 40x30 PNG under the name photo.png in its own cache
        // directory.
        File photo = new File(step.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(step).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Saving finishes the step with RESULT_OK; the wait and the assertion cover both.
        AppServer.tap(step.findViewById(R.id.head_right_layout));
        AppServer.await(step::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(step).getResultCode());
        // The step's own result intent is forwarded, so the claim screen receives exactly what the
        // step saved.
        Shadows.shadowOf(claim).receiveResult(opened.intent, Activity.RESULT_OK, Shadows.shadowOf(step).getResultIntent());
    }

    /** Taps the start button and returns the step screen it opened. */
    private static Intent step(Activity auth, TextView start, Class<?> screen) {
        // Idles the main looper first so the start tap falls after the tap debounce.
        ShadowLooper.idleMainLooper();
        start.performClick();
        // The start tap must have started the next step for result; its intent is what answer or a
        // built step answers later.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(screen.getName(), opened.intent.getComponent().getClassName());
        return opened.intent;
    }

    /** Answers a step screen as it does after saving: the edited company under "company". */
    private static void answer(Activity auth, Intent step, CompanyVo company) {
        // receiveResult finds the request by matching this intent against those the screen started
        // for result, so it must be the intent that step returned.
        Shadows.shadowOf(auth).receiveResult(step, Activity.RESULT_OK, new Intent().putExtra("company", company));
    }
}
