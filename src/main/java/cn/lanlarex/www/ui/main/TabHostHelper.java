/*
 * Gathers the static helpers the main screen uses: routing a launch scheme, mirroring the unread
 * count into a badge, a shortcut prompt, syncing data after login, and building and styling a
 * five-tab TabHost. The three resource arrays are parallel and indexed by tab position. setupTabs
 * builds tab i from entry i of each array, and styleTab later swaps icons using the same index.
 * setupTabs must run first, because styleTab and setTabUnreadVisible fetch tab views by index from
 * the TabWidget. The only mutable static state is tintManager, which is created lazily.
 */
package cn.lanlarex.www.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.badge.BadgeManager;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.credit.CreditTaskManager;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.shortcuts.ShortCutDialog;
import cn.lanlarex.www.shortcuts.ShortcutChoiceListener;
import cn.lanlarex.www.ui.medal.MedalApi;
import cn.lanlarex.www.ui.model.OpenDoorLogVo;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ShortCutUtil;
import cn.lanlarex.www.utils.StatusBarLightMode;
import cn.lanlarex.www.utils.SystemBarTintManager;

import com.brarevio.chatt.UnreadListener;
import com.brarevio.chatt.im.IMManager;
import com.brarevio.user.login.UserRepository;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class TabHostHelper {

    /**
     * Sets the tab order. The png and gif arrays below must have the same length and order, since
     * every loop and lookup uses one index across all three arrays.
     */
    private static final int[] tabTitleResIds = {
            R.string.shop_malls_title,
            R.string.feed,
            R.string.booking,
            R.string.field_message,
            R.string.personal
    };
    private static final int[] tabPngIconResIds = {
            R.drawable.ic_main_umall,
            R.drawable.ic_main_association,
            R.drawable.ic_main_booking,
            R.drawable.ic_main_message,
            R.drawable.ic_main_mine
    };
    private static final int[] tabGifIconResIds = {
            R.drawable.ic_main_umall_gif,
            R.drawable.ic_main_association_gif,
            R.drawable.ic_main_booking_gif,
            R.drawable.ic_main_message_gif,
            R.drawable.ic_main_mine_gif
    };
    /**
     * Created by the first styleTab call with selected set to true, then kept in this static
     * field.
     */
    private static SystemBarTintManager tintManager;

    public static void handleScheme(Activity activity) {
        // A missing extra gives null, which isEmpty treats as empty, so only a non-empty scheme is
        // routed.
        String scheme = activity.getIntent().getStringExtra("scheme");
        if (!TextUtils.isEmpty(scheme)) {
            UrlRouter.getInstance().openUri(activity, scheme);
        }
    }


    public static void registerPushCountListener(final Activity activity) {
        IMManager.getInstance().setUnreadListener(new UnreadListener() {
            @Override
            public void onUnreadChanged(int count) {
                // Each change is saved to preferences and then sent to the badge as text; a count
                // of 3 stores 3 and shows "3".
                SPUtils.put(activity, "USER_INFO", "USER_INFO_PUSH_COUNT", count);
                BadgeManager.getInstance().updateBadgeCount(String.valueOf(count));
            }
        });
    }

    public static void applyPushNotificationSetting(Activity activity) {
        // Defaults to true when this preference has never been written.
        boolean pushMessage = (Boolean) SPUtils.get(activity, "USER_INFO", "USER_INFO_PUSH_MESSAGE", true);
        LanlaRexApp.getInstance().notificationQuietHours(pushMessage);
    }

    public static void showShortcutPromptIfNeeded(Activity activity, Intent intent) {
        // isCreate is a string flag under the shortcut preferences. "0" is the default when it is
        // unset, and "3" blocks the prompt below.
        String isCreate = (String) SPUtils.get(activity, "shortcut", "isCreate", "0");
        boolean shortCutExist = ShortCutUtil.isShortCutExist(activity, activity.getString(R.string.scan_open_shortcut));
        // The prompt needs all three conditions: the intent came from a successful door opening,
        // the flag is not "3", and no shortcut with that label exists yet.
        if(intent.getBooleanExtra("isFromOpenDoorSuccess", false) && !TextUtils.equals(isCreate, "3") && !shortCutExist) {
            // A device whose brand contains "google", in any letter case, never gets the prompt.
            if(Build.BRAND.toLowerCase().contains("google")) {
                return;
            }
            showCreateShortcutDialog(activity);
        }

    }

    private static void showCreateShortcutDialog(final Activity activity) {
        new ShortCutDialog(activity).setListener(new ShortcutChoiceListener() {
            @Override
            public void onShortcutChosen(int id) {
                // Choice id 1 is the only one that adds the shortcut. Existence is checked again
                // at this moment, so a shortcut that appeared after the dialog opened is not added
                // twice.
                if(id == 1 && !ShortCutUtil.isShortCutExist(activity, activity.getString(R.string.scan_open_shortcut))) {
                    ShortCutUtil.addShortcut(activity);
                }
            }
        }).show();
    }

    /**
     * The three steps are independent, and none uses another's result, so IM login is attempted
     * whatever the two requests return.
     */
    public static void syncLoginData(BaseActivity activity) {
        refreshUserInfo(activity);
        uploadPendingOpenDoorLogs(activity);
        loginChatIm(activity);
    }

    static void refreshUserInfo(final BaseActivity activity) {
        // On a response the fetched user is saved. On error the callback only returns true, so the
        // stored user is left unchanged.
        activity.requestData(UserRepository.getInstance().getUserInfo(), UserVo.class, false, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo responseBody) {
                UserRepository.saveUser(activity, responseBody);
            }

            @Override
            public boolean onErrorr(ErrorBean bean) {
                return true;
            }
        });
    }

    private static void uploadPendingOpenDoorLogs(BaseActivity activity) {
        // Door logs and cupboard logs are sent in separate requests. Each list is cleared only
        // from its own onResponse, so when the error path runs, the stored logs stay where they
        // are.
        ArrayList<OpenDoorLogVo> logVos = HomeManager.getInstance().loadOpenLogs();
        // A null or empty list skips the request entirely.
        if (logVos != null && !logVos.isEmpty()) {
            activity.requestData(HomeManager.getInstance().uploadOpenLogs(logVos), Object.class, false, new ResponseCallback<Object>() {
                @Override
                public void onResponse(Object responseBody) {
                    HomeManager.getInstance().clearOpenLogs();
                }

                @Override
                public boolean onErrorr(ErrorBean bean) {
                    return true;
                }
            });
        }

        ArrayList<OpenDoorLogVo> cupboardLogVos = HomeManager.getInstance().loadCupboardLogs();
        if (cupboardLogVos != null && !cupboardLogVos.isEmpty()) {
            activity.requestData(HomeManager.getInstance().uploadCupboardLogs(cupboardLogVos), Object.class, false, new ResponseCallback<Object>() {
                @Override
                public void onResponse(Object obj) {
                    HomeManager.getInstance().clearCupboardLogs();
                }

                @Override
                public boolean onErrorr(ErrorBean bean) {
                    return true;
                }
            });
        }
    }

    private static void loginChatIm(BaseActivity activity) {
        // Does nothing when logged out. The numeric user id is converted to a string to serve as
        // the IM account id.
        if (activity.isLoggedIn()) {
            UserVo userVo = UserVo.get(activity);
            IMManager.getInstance().login(String.valueOf(userVo.getId()), userVo.getTencentIMToken());
        }
    }

    public static void refreshMedals(BaseActivity activity) {
        // Only for logged-in users: requests credit task "10010", then attaches the medal API to
        // this activity.
        if (activity.isLoggedIn()) {
            //进入app刷新勋章
            CreditTaskManager.getInstance().requestTask(activity, "10010");
            MedalApi.getInstance().attach(activity);
        }
    }

    /**
     * Linear search that returns the first index whose element equals str. It returns -1 when arr
     * is null, str is null or empty, or nothing matches; for example, {"a","b"} with "b" gives 1.
     * Elements must be non-null, because equals is called on each one.
     */
    public static int indexOfString(String[] arr, String str) {
        if (arr != null && !TextUtils.isEmpty(str)) {
            for (int i = 0; i < arr.length; i++) {
                if (arr[i].equals(str)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static void setupTabs(BaseActivity activity, TabHost tabHost, String[] titles) {
        // The loop length comes from tabTitleResIds, so titles must hold at least five entries.
        // Each title becomes its tab's tag.
        for (int i = 0; i < tabTitleResIds.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(titles[i]);
            View tabView = createTabView(activity, tabPngIconResIds[i], tabTitleResIds[i]);
            tabSpec.setIndicator(tabView);
            // TabHost requires content for every tab, so each tab gets a blank placeholder view
            // from the factory.
            tabSpec.setContent(new EmptyTabContentFactory(activity));
            tabHost.addTab(tabSpec);
        }

        // Styling runs in a second pass once every tab exists, since styleTab looks tabs up by
        // index. Tab 0 starts selected with its gif, and tabs 1 to 4 get their png.
        for (int i = 0; i < tabTitleResIds.length; i++) {
            styleTab(activity, tabHost, i, i == 0);
        }
    }

    public static void styleTab(BaseActivity activity, TabHost tabHost, int index, boolean selected) {
        // index must be a tab position created by setupTabs, and the same index picks the icon
        // from the png or gif array.
        View tabView = tabHost.getTabWidget().getChildAt(index);
        TextView textView = (TextView) tabView.findViewById(R.id.tab_text);
        textView.setTextColor(activity.getResources().getColor(selected?R.color.uw_text_color_dark:R.color.rent_hour_order_prompt));
        GifImageView iconGif = (GifImageView) tabView.findViewById(R.id.tab_image);
        ImageView iconPng = (ImageView) tabView.findViewById(R.id.tab_image_png);
        // An unselected tab shows the static png and hides the gif view, and a selected tab does
        // the reverse, so only one of the two image views is visible.
        if (!selected) {
            iconGif.setVisibility(View.GONE);
            iconPng.setVisibility(View.VISIBLE);
            iconPng.setImageResource(tabPngIconResIds[index]);
        } else {
            iconPng.setVisibility(View.GONE);
            iconGif.setVisibility(View.VISIBLE);
            iconGif.setImageResource(tabGifIconResIds[index]);
            // restart the selected tab's animation from the first frame
            GifDrawable giffy = (GifDrawable) iconGif.getDrawable();
            giffy.seekTo(0);
            giffy.stop();
            giffy.reset();
            // A loop count of 1 makes the selection animation play once after start instead of
            // repeating.
            giffy.setLoopCount(1);
            giffy.start();
        }
        // Only the selected tab touches the status bar, switching this activity's status bar to
        // light mode.
        if (selected) {
            if (tintManager== null)
                tintManager = new SystemBarTintManager(activity);

            StatusBarLightMode.StatusBarLightMode(activity, true);
        }
    }

    public static View createTabView(BaseActivity activity, int iconPng, int titleId) {
        View tabView;
        // The booking tab uses its own layout. Both layouts must contain tab_image_png and
        // tab_text; styleTab also needs tab_image, and setTabUnreadVisible needs rc_unread_point.
        if (titleId==R.string.booking)
            tabView = activity.getLayoutInflater().inflate(R.layout.tab_item_booking, null);
        else
            tabView = activity.getLayoutInflater().inflate(R.layout.tab_item, null);
        ImageView icon = (ImageView) tabView.findViewById(R.id.tab_image_png);
        // The png icon is shown at creation, so a tab has an icon even before styleTab runs.
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(iconPng);
        TextView textView = (TextView) tabView.findViewById(R.id.tab_text);
        textView.setText(activity.getResources().getString(titleId));
        textView.setMaxLines(1);
        return tabView;
    }

    public static void setTabUnreadVisible(TabHost tabHost, int index, boolean visible){
        View tabView = tabHost.getTabWidget().getChildAt(index);
        // The layout must contain rc_unread_point. When visible is false the dot is set to GONE,
        // so it takes no space.
        View unreadView = tabView.findViewById(R.id.rc_unread_point);
        unreadView.setVisibility(visible?View.VISIBLE:View.GONE);
    }


    /**
     * Returns a new empty View for each tab tag and holds the given context for as long as the
     * factory lives.
     */
    public static class EmptyTabContentFactory implements TabHost.TabContentFactory {

        private Context context;

        public EmptyTabContentFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            return new View(context);
        }
    }
}
