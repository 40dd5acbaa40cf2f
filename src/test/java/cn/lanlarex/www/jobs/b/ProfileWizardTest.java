/*
 * Walks the profile wizard under Robolectric against the AppServer rule, one activity at a time.
 * firstPage signs a user in and opens page 1 through the router. Each later page is built from the
 * intent the previous one started, and gets its children's results through receiveResult. Page 1
 * needs sex and birthday before it saves and opens the company page. The company page searches,
 * picks a company and needs a position. The more-info page collects interests, a wheel-picked
 * hometown and a created school before it submits. Assertions read the server's records as JSON
 * text from snapshot, and count request-log entries.
 */
package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import com.brarevio.user.beans.LoginRespVo;
import com.brarevio.user.login.AccountUtils;
import com.brarevio.user.login.LoginApi;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.PerfectBindingBase;
import cn.lanlarex.www.binding.InfoTextBindingBase;
import cn.lanlarex.www.binding.PerfectInfoBaseBinding;
import cn.lanlarex.www.binding.PerfectTextBindingBase;
import cn.lanlarex.www.binding.PositionFormBindingBase;
import cn.lanlarex.www.manager.jumpManager.JumpToPerfectInfo;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.company.activity.CompanyCreateActivity;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectCompanyFilterActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectCompanyInfoActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectMoreInfoActivity;
import cn.lanlarex.www.ui.perfect.activity.InterestChooseActivity;
import cn.lanlarex.www.ui.perfect.activity.SchoolChooseActivity;
import cn.lanlarex.www.ui.perfect.activity.SchoolCreateActivity;
import cn.lanlarex.www.ui.widget.wheel.LinkedWheelDialog;
import cn.lanlarex.www.ui.widget.wheel.SingleWheelDialog;
import cn.lanlarex.www.ui.widget.wheel.TripleWheelDialog;
import cn.lanlarex.www.ui.personal.activity.PerfectInfoActivity;
import cn.lanlarex.www.ui.personal.activity.UserTagCustomActivity;
import cn.lanlarex.www.ui.personal.fragment.PerfectStep3Fragment;

/**
 * B6: the profile wizard (route PerfectInfo). Page 1 needs name, sex and birthday, saves them and goes on; page 2
 * saves the company picked in the company search with the position; page 3 submits the interests, hometown and
 * school; the older wizard asks once before it removes a tag of one's own.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileWizardTest {
    /**
     * JUnit builds a new test instance for each method, so each case gets its own AppServer and
     * its own request log.
     */
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void birthdayIsRequiredThenTheCompanyStepOpens() throws Exception {
        PerfectBaseInfoActivity page = firstPage("13800000001");
        // The binding is taken from the content view's root; firstPage has already let setup
        // finish, so the name is filled in from the signed-in user.
        PerfectInfoBaseBinding form = binding(page);
        assertEquals("Alex Morgan", form.nameEditText.getText().toString());

        form.secondItemView.setText(page.getString(R.string.male)); // what the sex wheel writes
        // No birthday yet: "next" sends nothing.
        shadowOf(page).clearNextStartedActivities();
        // fourthItemView acts as Next on page 1. Without a birthday it must neither save nor start
        // the next page.
        form.fourthItemView.performClick();
        ShadowLooper.idleMainLooper();
        // The queue was emptied just before, so a null here means this tap started nothing.
        assertTrue(shadowOf(page).getNextStartedActivityForResult() == null);

        form.firstItemView.setText("1990-05-01"); // what the date wheel writes
        form.fourthItemView.performClick();
        // The save is asynchronous and the next page starts only after it answers. peek waits
        // without consuming the intent, so the following get still finds it.
        AppServer.await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PerfectCompanyInfoActivity.class.getName(), next.intent.getComponent().getClassName());
        // The isRegister extra that firstPage passes through the router must reach the company
        // page as well.
        assertTrue(next.intent.getBooleanExtra("isRegister", false));
        // The birthday must be stored in the same text form the date wheel writes.
        assertTrue(server.server().snapshot("users").contains("\"birthday\":\"1990-05-01\""));
    }

    /** Alex asks to join Paper Kite Design, Casey (in Paper Kite) names Bluefin Apps Studio. */
    @Test
    public void companyPageSavesThePickedCompanyAndThePosition() throws Exception {
        // The arguments are the mobile, that user's id in the server data, the search text, the
        // company name shown, that company's id, and the duties. The second run searches in lower
        // case.
        companyPage("13800000001", 1, "Paper Kite", "Paper Kite Design", 2, "Product lead");
        companyPage("13800000003", 3, "bluefin", "Bluefin Apps Studio", 1, "Studio partner");
    }

    /**
     * Takes one user from page 1 to the company page and checks layout and Skip. It then drives
     * the company search: a name the app does not hold, then Clear, then a company it holds. Last
     * it checks that an empty position is refused, and that a filled one stores a membership with
     * the company id, user id and duties.
     */
    private void companyPage(String mobile, int userId, String search, String company, int companyId, String duties)
            throws Exception {
        // Must come before any activity is built, so the belowStatusBar checks compare against a
        // non-zero inset.
        LoginTest.statusBarShown();
        PerfectBaseInfoActivity first = firstPage(mobile);
        PerfectInfoBaseBinding form = binding(first);
        // The first page's photo lies below the status bar, and the name field above Next.
        LoginTest.belowStatusBar(form.headImageView);
        // Both a height above zero and the name's bottom at or above Next's top are needed: a
        // collapsed field would pass the order check alone.
        assertTrue(form.nameEditText.getHeight() > 0 && form.nameEditText.getBottom() <= form.fourthItemView.getTop());
        form.secondItemView.setText(first.getString(R.string.male));
        // Fills the birthday only when page 1 opened with it empty, so a stored birthday is kept.
        if (form.firstItemView.getText().length() == 0) form.firstItemView.setText("1990-05-01");
        AppServer.tap(form.fourthItemView);
        AppServer.await(() -> shadowOf(first).peekNextStartedActivityForResult() != null);
        PerfectCompanyInfoActivity page = Robolectric.buildActivity(PerfectCompanyInfoActivity.class,
                shadowOf(first).getNextStartedActivityForResult().intent).setup().get();
        PositionFormBindingBase step = binding(page);
        // Baseline count of company saves so far; the refused Next later must leave it unchanged.
        int saved = Collections.frequency(server.server().requestLog(), "GET company/saveUserCompanyInfo");

        // The title row, below the status bar, says Back; Skip goes on without saving.
        LoginTest.belowStatusBar(ProfileEditTest.withText(page.getWindow().getDecorView(), page.getString(R.string.lbl_back)));
        View skip = ProfileEditTest.withText(page.getWindow().getDecorView(), page.getString(R.string.lbl_skip));
        LoginTest.belowStatusBar(skip);
        AppServer.tap(skip);
        // Skip starts the more-info page without a save. nextStarted consumes that intent, so
        // later lookups see only new starts.
        assertEquals(PerfectMoreInfoActivity.class.getName(), nextStarted(page).getComponent().getClassName());

        // The company row opens the search. A name only the registry knows (not in the app) opens the create
        // screen with that name; Clear empties the search; a company of the app goes back to the page.
        AppServer.tap(step.titleText);
        // The search is started for a result, and its intent is kept to deliver the picked company
        // back to the page.
        ShadowActivity.IntentForResult searchStart = shadowOf(page).getNextStartedActivityForResult();
        PerfectCompanyFilterActivity searchPage = Robolectric.buildActivity(PerfectCompanyFilterActivity.class,
                searchStart.intent).setup().get();
        PerfectBindingBase find = binding(searchPage);
        // The search screen's first child, its top row, must sit below the status bar.
        LoginTest.belowStatusBar(((ViewGroup) find.getRoot()).getChildAt(0));
        find.nameEdit.setText("Quiet Harbor Logistics");
        // row waits for the search to list the typed name. Tapping a name the app does not hold
        // opens the create screen with that name as its name extra.
        AppServer.tap(row(find, "Quiet Harbor Logistics"));
        Intent create = nextStarted(searchPage);
        assertEquals(CompanyCreateActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("Quiet Harbor Logistics", create.getStringExtra("name"));
        // On this binding, submitButton is the Clear action. The field must be empty before the
        // next search is typed.
        AppServer.tap(find.submitButton);
        assertEquals("", find.nameEdit.getText().toString());
        find.nameEdit.setText(search);
        AppServer.tap(row(find, company));
        // Picking a company the app holds finishes the search with a result. Its code and intent
        // are then delivered to the company page by hand.
        assertTrue(searchPage.isFinishing());
        shadowOf(page).receiveResult(searchStart.intent, shadowOf(searchPage).getResultCode(),
                shadowOf(searchPage).getResultIntent());
        // The page's company row now shows the picked name.
        assertEquals(company, step.titleText.getText().toString());

        // An empty position is refused with words, Next looking disabled; with one, Next stores the company's id
        // and the duties.
        assertFalse(step.hintText.isEnabled());
        // Keeps the disabled colour to prove that Next changes colour once a position is typed.
        int disabledColor = step.hintText.getCurrentTextColor();
        // The tap on the disabled Next still gets an answer: the position prompt as a toast. The
        // save count stays at its baseline.
        AppServer.tap(step.hintText);
        assertEquals(page.getString(R.string.perfect_company_position_input), toastText());
        assertEquals(saved, Collections.frequency(server.server().requestLog(), "GET company/saveUserCompanyInfo"));
        step.inputEdit.setText(duties);
        assertTrue(step.hintText.isEnabled());
        assertNotEquals(disabledColor, step.hintText.getCurrentTextColor());
        // With a position, Next saves and then starts the more-info page; the wait covers the
        // save's round trip.
        AppServer.tap(step.hintText);
        AppServer.await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        assertEquals(PerfectMoreInfoActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // The expected member object has exactly this field order: companyId, userId, status 0,
        // admin 0, duties. The first run, for example, needs "companyId":2,"userId":1 followed by
        // its duties.
        String members = server.server().snapshot("companyMembers");
        assertTrue(members, members.contains("\"companyId\":" + companyId + ",\"userId\":" + userId
                + ",\"status\":0,\"admin\":0,\"duties\":\"" + duties + "\""));
    }

    /**
     * A new member goes from page 1 past the company page to the more-info page: Done with no interest is refused;
     * one interest of the list and two of their own, a hometown and a school they create, then Submit stores them.
     */
    @Test
    public void newMemberSubmitsInterestsHometownAndSchool() throws Exception {
        LoginTest.statusBarShown();
        // A number outside the 138 range makes firstPage register through an SMS code, so this
        // member is new to the server.
        PerfectBaseInfoActivity first = firstPage("13900000042");
        PerfectInfoBaseBinding form = binding(first);
        form.nameEditText.setText("Robin Park");
        form.secondItemView.setText(first.getString(R.string.female));
        form.firstItemView.setText("1995-03-04");
        AppServer.tap(form.fourthItemView);
        AppServer.await(() -> shadowOf(first).peekNextStartedActivityForResult() != null);
        PerfectCompanyInfoActivity company = Robolectric.buildActivity(PerfectCompanyInfoActivity.class,
                nextStarted(first)).setup().get();
        // Skip leaves the company page without storing any company for the new member.
        AppServer.tap(ProfileEditTest.withText(company.getWindow().getDecorView(), company.getString(R.string.lbl_skip)));
        PerfectMoreInfoActivity more = Robolectric.buildActivity(PerfectMoreInfoActivity.class, nextStarted(company)).setup().get();
        InfoTextBindingBase page = binding(more);

        // subtitleText is the interests row of the more-info page; it opens the chooser for a
        // result.
        AppServer.tap(page.subtitleText);
        ShadowActivity.IntentForResult pick = shadowOf(more).getNextStartedActivityForResult();
        InterestChooseActivity interests = Robolectric.buildActivity(InterestChooseActivity.class, pick.intent).setup().get();
        View tags = interests.findViewById(R.id.flowLayout);
        // Interest tags load asynchronously. A known tag being listed means the list is filled.
        AppServer.await(() -> ProfileEditTest.withText(tags, "Running") != null);
        View done = ProfileEditTest.withText(interests.getWindow().getDecorView(), interests.getString(R.string.lbl_done));
        // Done with nothing picked must show the interest prompt as a toast and keep the chooser
        // open.
        AppServer.tap(done);
        assertEquals(interests.getString(R.string.perfect_more_interest_input), toastText());
        assertFalse(interests.isFinishing());
        // Picks one tag from the list before the two own tags are added.
        AppServer.tap(ProfileEditTest.rowWithText(tags, "Running"));
        for (String own : new String[] {"Chess", "Kites"}) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the same screen within 0.4 s opens once
            AppServer.tap(ProfileEditTest.rowWithText(tags, interests.getString(R.string.lbl_custom_tag)));
            Intent add = nextStarted(interests); // the own-tag screen: Save, in its title row, takes the tap
            UserTagCustomActivity custom = Robolectric.buildActivity(UserTagCustomActivity.class, add).setup().get();
            ((TextView) custom.findViewById(R.id.user_tag_custom_edit)).setText(own);
            AppServer.tap(ProfileEditTest.rowWithText(custom.getWindow().getDecorView(), custom.getString(R.string.save)));
            AppServer.await(custom::isFinishing);
            // Hands the own-tag screen's result to the chooser, so the new tag joins its picks
            // before the next round.
            shadowOf(interests).receiveResult(add, shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
        }
        AppServer.tap(done);
        // The chooser's result goes to the more-info page, whose row sums up the picks as the
        // first name plus a count of the rest. One list tag and two own tags give the text
        // asserted below.
        shadowOf(more).receiveResult(pick.intent, shadowOf(interests).getResultCode(), shadowOf(interests).getResultIntent());
        assertEquals("Running and 2 more", page.subtitleText.getText().toString());

        // The hometown wheels open on China and its first province, 北京, whose one city, dragged past its end on
        // the small screen (wheels squeezed under their three rows picked the blank row after it), stays picked.
        AppServer.tap(page.titleText);
        // The hometown row opens a three-wheel dialog. The wait on its type keeps a stale dialog
        // from being used.
        AppServer.await(() -> ShadowDialog.getLatestDialog() instanceof TripleWheelDialog);
        // A 300 px drag up on the third wheel goes past that wheel's only city.
        dragUp(ShadowDialog.getLatestDialog().findViewById(R.id.wheel_third), 300);
        confirm(TripleWheelDialog.class);
        // The row joins the three wheel picks with a middle dot.
        assertEquals("中国·北京·北京", page.titleText.getText().toString());
        AppServer.tap(page.valueText);
        pick = shadowOf(more).getNextStartedActivityForResult();
        SchoolChooseActivity schools = Robolectric.buildActivity(SchoolChooseActivity.class, pick.intent).setup().get();
        // The school chooser offers an add-school row that opens the create screen for a result.
        AppServer.tap(ProfileEditTest.withText(schools.getWindow().getDecorView(), schools.getString(R.string.lbl_add_school)));
        ShadowActivity.IntentForResult add = shadowOf(schools).getNextStartedActivityForResult();
        SchoolCreateActivity school = Robolectric.buildActivity(SchoolCreateActivity.class, add.intent).setup().get();
        PerfectTextBindingBase rows = binding(school);
        // Each row of the create screen opens its own wheel dialog, and Confirm takes its current
        // pick without any drag. The first and third rows' values are asserted below.
        AppServer.tap(rows.firstText);
        confirm(LinkedWheelDialog.class);
        AppServer.tap(rows.thirdText);
        confirm(SingleWheelDialog.class);
        AppServer.tap(rows.secondText);
        confirm(SingleWheelDialog.class);
        assertEquals("China Beijing", rows.firstText.getText().toString());
        assertEquals("North City University", rows.thirdText.getText().toString());
        AppServer.tap(ProfileEditTest.withText(school.getWindow().getDecorView(), school.getString(R.string.lbl_save)));
        // Results go back innermost first: the created school to the chooser, then the chooser's
        // choice to the more-info page.
        shadowOf(schools).receiveResult(add.intent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        shadowOf(more).receiveResult(pick.intent, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());

        // With interests, hometown and school set, Submit must be enabled.
        assertTrue(page.hintText.isEnabled());
        AppServer.tap(page.hintText);
        // An own tag's name appearing in the users snapshot shows that the submit was stored.
        AppServer.await(() -> server.server().snapshot("users").contains("Kites"));
        String users = server.server().snapshot("users");
        // The new member's record is the last one, so cutting the snapshot at its number leaves
        // only that record to check.
        String user = users.substring(users.indexOf("13900000042")); // the last record, the new member's
        // The list tag is stored by id in interestTagIds, while an own tag is stored by its
        // tagName.
        assertTrue(user, user.contains("\"interestTagIds\":[3]") && user.contains("\"tagName\":\"Chess\""));
        // The hometown is stored as a list of objects whose provinceId is the province the wheels
        // picked.
        assertTrue(user, user.contains("\"userHometowns\":[{") && user.contains("\"provinceId\":110000,"));
        assertTrue(user, user.contains("\"universityName\":\"North City University\""));
    }

    /** Drags the view's content up by dy pixels as a finger does, lets go, and lets it come to rest. */
    private static void dragUp(View view, int dy) {
        // All events share the down time t, and the move events are 10 ms apart, so the drag has a
        // steady speed.
        long t = SystemClock.uptimeMillis();
        // The drag starts at the horizontal middle and one pixel above the bottom edge, inside the
        // view.
        float x = view.getWidth() / 2f, y = view.getHeight() - 1;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each a tenth of dy further: for dy 300 the finger is 30, 60 … 300 px up
            // at t+10 … t+100 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        // The up event at t+110 releases at the full distance. The looper then idles a second, so
        // any fling or snap of the wheel comes to rest.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - dy, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps Confirm on the wheel dialog of that kind once it shows. */
    private static void confirm(Class<? extends android.app.Dialog> kind) throws Exception {
        // The type and isShowing are checked together, because the latest dialog may be an earlier
        // one or one not yet shown.
        AppServer.await(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        AppServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
    }

    /**
     * The older wizard (PerfectInfoActivity, opened by its jumper): on the interests page a tag of one's own asks
     * once, in the dialog left to the analytics agent, before Delete removes it.
     */
    @Test
    public void customTagAsksOnceBeforeItIsRemoved() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.as(main, "13800000001");
        // The jumper starts the older wizard from the main activity, which records the intent on
        // its shadow.
        new JumpToPerfectInfo().startActiviy(main, "PerfectInfo", false);
        PerfectInfoActivity wizard = Robolectric.buildActivity(PerfectInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View next = wizard.findViewById(R.id.perfect_right);
        AppServer.tap(next); // photo, sex and name are Alex's
        RecyclerView signs = wizard.findViewById(R.id.recycleView);
        // The sign list fills from the server; the first row is picked before Next is tapped
        // again.
        AppServer.await(() -> signs.getChildCount() > 0);
        AppServer.tap(signs.getChildAt(0));
        AppServer.tap(next);
        PerfectStep3Fragment interests = null;
        // Takes the interests page from the wizard's fragments; if there are several, the last
        // match wins.
        for (androidx.fragment.app.Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (f instanceof PerfectStep3Fragment) interests = (PerfectStep3Fragment) f;
        }
        View page = interests.getView();
        AppServer.await(() -> ProfileEditTest.withText(page, "Running") != null);
        AppServer.tap(ProfileEditTest.rowWithText(page, wizard.getString(R.string.lbl_custom_tag)));
        ShadowActivity.IntentForResult custom = shadowOf(wizard).getNextStartedActivityForResult();
        // The own-tag screen is not built. Its result, a customName extra holding the tag, is
        // delivered directly to the wizard.
        shadowOf(wizard).receiveResult(custom.intent, Activity.RESULT_OK, new Intent().putExtra("customName", "Chess"));

        // Counts of dialogs and tags before the tap, so the checks measure exactly one new dialog
        // and one removed tag.
        int shown = ShadowDialog.getShownDialogs().size();
        int tags = interests.userTags.size();
        AppServer.tap(ProfileEditTest.rowWithText(page, "Chess"));
        // A single tap on the own tag shows exactly one dialog, so the question is asked once.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(wizard.getString(R.string.user_info_delete_custom),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        AppServer.tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        // The removal runs on the main looper after the positive button, so the looper is idled
        // before the tag count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(tags - 1, interests.userTags.size());
    }

    /**
     * Numbers starting with 138 sign in through SignIn. Any other number requests an SMS code,
     * then logs in or registers with the code the server recorded, and the login is saved as in
     * the app. Page 1 is then opened through the router with isRegister true, and its
     * started-activity queue is emptied so later checks see only the page's own starts.
     */
    private PerfectBaseInfoActivity firstPage(String mobile) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (mobile.startsWith("138")) {
            SignIn.as(main, mobile);
        } else { // not in the seed: signs up with the SMS code
            // The code request's answer is ignored. Waiting for the server's recorded code shows
            // when it was sent.
            main.requestData(LoginApi.getInstance().requestSmsCode("86", mobile, 0), Object.class, new ResponseCallback<Object>() {
                @Override
                public void onResponse(Object data) {
                }
            });
            AppServer.await(() -> server.server().lastSmsCode(mobile) != null);
            main.requestData(LoginApi.getInstance().logOrRegister("86", mobile, server.server().lastSmsCode(mobile)),
                    LoginRespVo.class, new ResponseCallback<LoginRespVo>() {
                        @Override
                        public void onResponse(LoginRespVo data) {
                            // saveLoginInfo stores the session from the login response; isLoggedIn
                            // only turns true after this callback.
                            AccountUtils.saveLoginInfo(main, data, mobile);
                        }
                    });
            // The route below needs the session, so the wait must finish before the router is
            // used.
            AppServer.await(main::isLoggedIn);
        }
        UrlRouter.getInstance().openLanlarex(main, "PerfectInfo", new Intent().putExtra("isRegister", true));
        PerfectBaseInfoActivity page = Robolectric.buildActivity(PerfectBaseInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets page 1's setup work, such as filling the fields from the user, run before the test
        // uses it.
        ShadowLooper.idleMainLooper();
        shadowOf(page).clearNextStartedActivities();
        return page;
    }

    private static <T extends androidx.databinding.ViewDataBinding> T binding(Activity activity) {
        // The content frame's first child is the root the layout was inflated with, so its data
        // binding can be fetched; the result is null if that layout was not bound.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Intent nextStarted(Activity activity) {
        // Consumes the next intent started for a result; with none started, the field access
        // throws NullPointerException.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** The search's row that shows the company, once the search has answered. */
    private static View row(PerfectBindingBase find, String name) throws Exception {
        // Waits until the search list shows the name, then looks it up again to return the view.
        AppServer.await(() -> ProfileEditTest.withText(find.listView.getLoadListView(), name) != null);
        return ProfileEditTest.withText(find.listView.getLoadListView(), name);
    }

    static String toastText() {
        // Reads the text from the toast's toast_message view, so it only fits toasts shown with
        // the app's toast layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }
}
