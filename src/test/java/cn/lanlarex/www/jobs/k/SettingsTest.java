package cn.lanlarex.www.jobs.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.www.R;
import cn.lanlarex.www.jobs.h.Steps;
import cn.lanlarex.www.testing.SignIn;
import cn.lanlarex.www.testing.AppServer;
import cn.lanlarex.www.ui.main.MainActivity;
import cn.lanlarex.www.ui.personal.PersonalFragment;
import cn.lanlarex.www.ui.personal.activity.AboutActivity;
import cn.lanlarex.www.ui.personal.activity.LanguageListActivity;
import cn.lanlarex.www.ui.personal.activity.SettingActivity;
import cn.lanlarex.www.ui.utility.WelcomeActivity;
import cn.lanlarex.www.ui.utils.DownDialog;

/** K4: settings, opened from the Personal tab's menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public AppServer server = new AppServer();

    @Test
    @Config(qualifiers = "zh-rCN") // a phone set to Chinese
    public void languageChosenInSettingsIsSavedAndTheAppRestarts() throws Exception {
        SettingActivity settings = openSettings();
        assertEquals(android.view.View.VISIBLE, settings.findViewById(R.id.setting_logout).getVisibility());
        assertNotNull(Steps.withText(settings.findViewById(R.id.setting_logout), "Log out"));
        AppServer.tap(settings.findViewById(R.id.setting_language));
        LanguageListActivity languages = Robolectric.buildActivity(LanguageListActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView rows = languages.findViewById(R.id.language_recycle_view);
        AppServer.await(() -> rows.findViewHolderForAdapterPosition(2) != null);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.language_layout).performClick(); // English
        AppServer.tap(languages.findViewById(R.id.head_right));

        assertEquals(2, LanguageManager.getLanguageIndex(languages));
        Intent relaunch = Shadows.shadowOf(languages).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), relaunch.getComponent().getClassName());
        // After the relaunch the Personal tab is in English.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ToMain", 4)).setup().get();
        assertEquals(Locale.US, main.getResources().getConfiguration().getLocales().get(0));
        assertEquals("Not verified", ((TextView) main.findViewById(R.id.tv_attestation)).getText().toString());
    }

    @Test
    public void contactUsDialsTheServiceLine() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_connect_us).performClick();
        Intent dial = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void settingsAndAboutShowTheVersion() throws Exception {
        SettingActivity settings = openSettings();
        assertEquals("Version 1.0.0", ((TextView) settings.findViewById(R.id.setting_version_num)).getText().toString());
        AppServer.tap(settings.findViewById(R.id.setting_about_ur));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.about_verson)).getText().toString());
    }

    @Test
    public void theTitleRowNamesSettingsAndBackClosesThem() throws Exception {
        SettingActivity settings = openSettings();
        assertTrue(Steps.withText(settings.findViewById(R.id.head_bg), "Settings").isShown());
        android.view.View back = settings.findViewById(R.id.head_view_back);
        assertNotNull(Steps.withText(back, "Back"));
        AppServer.tap(back);
        assertTrue(settings.isFinishing());
    }

    /** Clearing the cache also forgets the stored server environments (prefs "EnvironmentFile"). */
    @Test
    public void clearCacheEmptiesCachesAndStoredEnvironments() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img-1.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = openSettings();
        TextView size = settings.findViewById(R.id.setting_cache_num);
        assertFalse("0M".contentEquals(size.getText()));
        settings.findViewById(R.id.setting_clear_cache).performClick();
        DownDialog confirm = (DownDialog) ShadowDialog.getLatestDialog();
        ListView items = confirm.findViewById(R.id.list);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);

        AppServer.await(() -> "0M".contentEquals(size.getText())); // shown once clearing is done
        assertFalse(cached.exists());
        assertTrue(settings.getSharedPreferences("EnvironmentFile", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    private SettingActivity openSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ToMain", 4)).setup().get();
        SignIn.as(main, "13800000001");
        PersonalFragment personal = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) personal = (PersonalFragment) f;
        }
        ((android.view.View) Steps.withText(personal.getView(), "Settings").getParent()).performClick(); // the row its label names
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return settings;
    }
}
