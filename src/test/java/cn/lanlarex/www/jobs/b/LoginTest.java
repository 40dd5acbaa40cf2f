package cn.lanlarex.www.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.brarevio.user.R;
import com.brarevio.user.activity.LoginActivity;
import com.brarevio.user.activity.WelcomeLoginActivity;
import com.brarevio.user.databinding.ActivityWelcomeLoginBinding;
import com.brarevio.user.databinding.FragmentLoginBinding;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.testing.AppServer;

/** B1: log in with a password from the login screens a login check opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    public void passwordLoginReturnsToTheCaller() throws Exception {
        statusBarShown();
        // The Personal tab stays open behind the login screens.
        org.robolectric.android.controller.ActivityController<cn.lanlarex.www.ui.main.MainActivity> behind = Robolectric.buildActivity(
                cn.lanlarex.www.ui.main.MainActivity.class, new android.content.Intent().putExtra("ToMain", 4)).setup().pause().stop();
        cn.lanlarex.www.ui.main.MainActivity main = behind.get();
        WelcomeLoginActivity welcome = Robolectric.buildActivity(WelcomeLoginActivity.class).setup().get();
        ActivityWelcomeLoginBinding entry = DataBindingUtil.getBinding(content(welcome));
        entry.loginButton.performClick();
        ShadowActivity.IntentForResult open = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(519, open.requestCode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open.intent).setup().get();
        FragmentLoginBinding form = binding(login, "LoginFragment");
        belowStatusBar(form.mobileEdit);
        // One form: the older form's views (bound by ui.personal.fragment.LoginFragment) are not shown.
        for (int old : new int[] {R.id.login_username, R.id.login_password, R.id.login, R.id.login_find_psw,
                R.id.choose_country_code_layout}) {
            assertFalse(login.findViewById(old).isShown());
        }
        // The form opens in code mode: "Get code", no password field.
        assertTrue(form.codeLoginButton.isShown());
        assertFalse(form.passwordEdit.isShown() || form.togglePwdView.isShown() || form.pwdLoginButton.isShown());
        clickIn(form.loginTypeInclude.codeLayout); // "log in with a password"
        assertEquals(View.VISIBLE, form.loginTypeInclude.pwdLayout.getVisibility());
        assertTrue(form.passwordEdit.isShown() && form.togglePwdView.isShown());
        assertFalse(form.codeLoginButton.isShown());
        form.mobileEdit.setText("13800000001");
        form.passwordEdit.setText("wrong-pass");
        AppServer.tap(form.pwdLoginButton);
        // Wrong password (server code 1): the screen stays and says so.
        AppServer.await(() -> form.loginTypeInclude.popText.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.user_error_login_pwd_tip), form.loginTypeInclude.popText.getText().toString());
        // The tip lies below "Log in with an SMS code" in their row, not drawn over it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        View codeLogin = ProfileEditTest.withText(form.loginTypeInclude.pwdLayout, login.getString(R.string.lbl_login_with_code));
        assertTrue(codeLogin.getHeight() > 0 && form.loginTypeInclude.popText.getTop() >= codeLogin.getBottom());

        form.passwordEdit.setText("pass1234");
        Thread.sleep(2100); // taps within 2 s of the last are ignored
        AppServer.tap(form.pwdLoginButton);
        AppServer.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13800000001", UserVo.get(login).getMobile());
        assertTrue(login.isLoggedIn());
        // The welcome screen passes the result on to whoever asked for the login.
        shadowOf(welcome).receiveResult(open.intent, Activity.RESULT_OK, null);
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
        // Back on the Personal tab, it shows the signed-in user as the server holds it, and keeps the
        // real-name status the sign-in asked the server for, with no error toast.
        behind.restart().resume();
        Fragment personal = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.lanlarex.www.ui.personal.PersonalFragment).findFirst().get();
        AppServer.await(() -> ProfileEditTest.withText(personal.getView(), "Alex Morgan") != null);
        // The main screen draws under the status bar (setTranslucentStatus); the tab's first row lies below it.
        belowStatusBar(personal.getView());
        AppServer.await(() -> main.getSharedPreferences("USER_ISVERIFY", 0).contains("isVerify"));
        assertTrue(server.server().requestLog().contains("GET face-auth/isAuth"));
        // The last toast is still the sign-in's own (the toast helper shows one toast, its text replaced).
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(cn.lanlarex.www.R.id.toast_message);
        assertEquals(main.getString(R.string.user_login_success), toast.getText().toString());
    }

    /** A closed Personal tab stops waiting for sign-ins, so the bus lets go of it and its screen. */
    @Test
    public void aClosedPersonalTabNoLongerWaitsForSignIns() {
        org.robolectric.android.controller.ActivityController<cn.lanlarex.www.ui.main.MainActivity> tab = Robolectric.buildActivity(
                cn.lanlarex.www.ui.main.MainActivity.class, new android.content.Intent().putExtra("ToMain", 4)).setup();
        Fragment personal = tab.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.lanlarex.www.ui.personal.PersonalFragment).findFirst().get();
        assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(personal));
        tab.pause().stop().destroy();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(personal));
    }

    @Test
    public void guestCartStaysAfterLogin() throws Exception {
        // What the product screen's SKU popup stores on "add to cart" before signing in.
        cn.lanlarex.www.manager.CartManager.getInstance().addCartItem("cart", 11, 2);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginBinding form = binding(login, "LoginFragment");
        clickIn(form.loginTypeInclude.codeLayout); // "log in with a password"
        form.mobileEdit.setText("13800000001");
        form.passwordEdit.setText("pass1234");
        AppServer.tap(form.pwdLoginButton);
        AppServer.await(login::isFinishing);
        assertEquals("11_2", cn.lanlarex.www.manager.CartManager.getInstance().getCartCookie("cart"));
    }

    /**
     * Shows Robolectric's status bar (24dp on top, as on a phone; its windows have none unless asked), so that
     * screens which draw under it (setDefaultStatusBar) show whether they leave it its room.
     */
    public static void statusBarShown() {
        Class<?> systemUi = ReflectionHelpers.loadClass(LoginTest.class.getClassLoader(), "org.robolectric.shadows.SystemUi");
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(systemUi, "systemUiForDefaultDisplay"),
                "setStatusBarBehavior", ClassParameter.from(
                        ReflectionHelpers.loadClass(LoginTest.class.getClassLoader(), "org.robolectric.shadows.SystemUi$StatusBarBehavior"),
                        ReflectionHelpers.getStaticField(systemUi, "STANDARD_STATUS_BAR")));
    }

    /** The row lies below the status bar of its window. */
    public static void belowStatusBar(View row) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        int bar = row.getRootView().getRootWindowInsets().getInsets(WindowInsets.Type.statusBars()).top;
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue("top " + at[1] + ", status bar " + bar, bar > 0 && at[1] >= bar);
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static <T extends androidx.databinding.ViewDataBinding> T binding(androidx.fragment.app.FragmentActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // bindings attach their click handlers on the next frame
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /** The password the server holds for a number. */
    static String passwordOf(AppServer server, String mobile) {
        for (com.google.gson.JsonElement u : new com.google.gson.JsonParser().parse(server.server().snapshot("users")).getAsJsonArray()) {
            if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) {
                return u.getAsJsonObject().get("password").getAsString();
            }
        }
        return null;
    }

    /** Taps the first clickable view inside the group, as a user taps the text shown there. */
    static boolean clickIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.hasOnClickListeners()) {
                return child.performClick();
            }
            if (child instanceof ViewGroup && clickIn((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }
}
