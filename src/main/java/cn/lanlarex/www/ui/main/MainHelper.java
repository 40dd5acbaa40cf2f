/*
 * Static helpers for a five-tab main screen. They route a pending scheme, set up chat messaging
 * and push quiet hours, start background requests, and build and restyle the TabHost tabs. Most
 * request callbacks store their result in the "USER_INFO" preferences through SpUtils. The
 * matching refresher then reads that stored flag back, so the UI can also be redrawn later from
 * the saved value without a new request. Each request's error callback returns true and does
 * nothing else. Tabs are addressed by index 0 to 4, in the order of the three resource arrays.
 */
package cn.lanlarex.www.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ResultBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.credit.CreditTaskHelper;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.manager.api.NoticeApi;
import cn.lanlarex.www.receiver.RongMessageListener;
import cn.lanlarex.www.shortcuts.ShortCutDialog;
import cn.lanlarex.www.shortcuts.ShortCutListener;
import cn.lanlarex.www.ui.coupon.CouponListActivity;
import cn.lanlarex.www.ui.home.CreditDialog;
import cn.lanlarex.www.ui.medal.MedalManager;
import cn.lanlarex.www.ui.membercard.MemberCardManager;
import cn.lanlarex.www.ui.model.OpenDoorLogVo;
import cn.lanlarex.www.utils.ShortcutUtils;
import cn.lanlarex.www.utils.SpUtils;

import com.brarevio.chat.ChatInitializer;
import com.brarevio.chat.ChatManager;
import com.brarevio.chat.listener.UnreadCountListener;
import com.brarevio.chat.receiver.NoticeBroadCastReceiver;
import com.brarevio.user.data.UserManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import com.lanlarex.intercept.UriRouter;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

import org.json.JSONException;

import pl.droidsonroids.gif.GifImageButton;

public class MainHelper {

    /**
     * The three arrays are parallel: index i in each describes the same tab, so they must keep the
     * same length and order. setupTabs loops over the length of this array.
     */
    private static final int[] TAB_TITLE_IDS = new int[]{R.string.field_square, R.string.feed, R.string.field_field, R.string.feed_company_title, R.string.personal};
    private static final int[] TAB_ICON_IDS = new int[]{R.drawable.ic_main_square, R.drawable.ic_main_association, R.drawable.ic_main_community, R.drawable.ic_main_company, R.drawable.ic_main_mine};
    private static final int[] TAB_ICON_SELECTED_IDS = new int[]{R.drawable.ic_main_square2, R.drawable.ic_main_association2, R.drawable.ic_main_community2, R.drawable.ic_main_company2, R.drawable.ic_main_mine2};

    /**
     * Only a non-empty "scheme" extra is routed. A missing or empty extra leaves the activity as
     * it is.
     */
    public static void openScheme(Activity activity) {
        Intent intent = activity.getIntent();
        String schemeUri = intent.getStringExtra("scheme");
        if (!TextUtils.isEmpty(schemeUri)) {
            UriRouter.getInstance().route(activity, schemeUri);
        }
    }

    public static void initMessaging(final Activity activity) {
        // The two static action names are formatted with this app's package name before the chat
        // layer is initialised, so they are already set when init runs.
        NoticeBroadCastReceiver.connectAction = String.format(NoticeBroadCastReceiver.connectActionFormat, activity.getPackageName());
        NoticeBroadCastReceiver.loginAction = String.format(NoticeBroadCastReceiver.loginActionFormat, activity.getPackageName());
        ChatManager.init(activity.getApplicationContext());
        ChatInitializer.getInstance(activity);
        ChatInitializer.getInstance(activity).setUnreadCountListener(new UnreadCountListener(activity));
        RongIM.setOnReceiveMessageListener(RongMessageListener.getInstance(activity));
    }

    public static void applyPushSetting(Activity activity) {
        // The preference defaults to true, so when nothing has been saved yet push is treated as
        // enabled.
        Boolean pushIsOpen = (Boolean) SpUtils.get(activity, "USER_INFO", "USER_INFO_PUSH_MESSAGE", true);
        LanlaRexApp.getInstance().notificationQuietHours(pushIsOpen);
    }

    /**
     * The dialog needs all of these: the intent carries isFromOpenDoorSuccess=true, the stored
     * "isCreate" value is not "3", and no shortcut with the scan-open title exists yet. For
     * example, with the extra true, isCreate "0" and no shortcut, the dialog is shown unless the
     * brand check below returns first.
     */
    public static void checkOpenDoorShortcut(Activity activity, Intent intent) {
        final String isCreate = (String) SpUtils.get(activity, "shortcut", "isCreate", "0");
        boolean flag = ShortcutUtils.hasShortcut(activity, activity.getString(R.string.scan_open_shortcut));
        if (intent.getBooleanExtra("isFromOpenDoorSuccess", false) && !TextUtils.equals(isCreate, "3") && !flag) {
            // The brand is lowercased before the substring test, so "Google" and "google" both
            // skip the dialog.
            if (Build.BRAND.toLowerCase().contains("google")) {
                return;
            }
            showShortCutDialog(activity);
        }
    }

    private static void showShortCutDialog(final Activity activity) {
        ShortCutDialog dialog = new ShortCutDialog(activity).setListener(new ShortCutListener() {
            @Override
            public void onSelected(int position) {
                // Only position 1 creates the shortcut. The existence check is repeated because a
                // shortcut may have appeared after the dialog was opened.
                if (position == 1) {
                    if (ShortcutUtils.hasShortcut(activity, activity.getString(R.string.scan_open_shortcut))) {
                        return;
                    }
                    ShortcutUtils.createShortcut(activity);
                }
            }
        });
        // The dialog is shown first. The checks below then report it to GrowingIO, testing Dialog,
        // Toast, TimePickerDialog and PopupMenu in that order. The tracked flag stops the checks
        // after the first match, so at most one report is made.
        dialog.show();
        // GrowingIO tracking of the shown dialog
        boolean tracked = false;
        if (VdsAgent.isRightClass("cn/lanlarex/www/shortcuts/ShortCutDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/www/shortcuts/ShortCutDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/www/shortcuts/ShortCutDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/www/shortcuts/ShortCutDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    /**
     * The three requests are started one after another without waiting, and none depends on
     * another's result.
     */
    public static void loadInitialData(final BaseActivity activity) {
        loadUserInfo(activity);
        uploadPendingOpenDoorLogs(activity);
        registerDevice(activity);
    }

    private static void loadUserInfo(final BaseActivity activity) {
        // On success the fetched UserVo is saved through UserManager.saveUser.
        activity.sendRequest(UserManager.getInstance().fetchUserCenter(), UserVo.class, false, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo object) {
                saveUser(object);
            }

            public void saveUser(UserVo object) {
                UserManager.saveUser(activity, object);
            }

            @Override
            public boolean onErrorr(ResultBean resultBean) {
                return true;
            }
        });
    }

    private static void uploadPendingOpenDoorLogs(final BaseActivity activity) {
        // Door logs and cupboard logs are uploaded in separate requests. Each list is cleared only
        // in its own success callback, so a failed upload keeps those logs stored for the next
        // call. A null or empty door-log list skips only that request, not the cupboard part.
        ArrayList<OpenDoorLogVo> logs = HomeManager.getInstance().getLogs();
        if (logs != null && !logs.isEmpty()) {
            activity.sendRequest(HomeManager.getInstance().uploadDoorLogs(logs), Object.class, false, new ResponseCallback() {
                @Override
                public void onResponse(Object object) {
                    HomeManager.getInstance().clearLogs();
                }

                @Override
                public boolean onErrorr(ResultBean resultBean) {
                    return true;
                }
            });
        }
        final ArrayList<OpenDoorLogVo> cupboardLogs = HomeManager.getInstance().getCupboardLogs();
        // Returning here skips only the cupboard upload, because the door-log request has already
        // been sent.
        if (cupboardLogs == null || cupboardLogs.isEmpty()) {
            return;
        }
        activity.sendRequest(HomeManager.getInstance().uploadCupboardLogs(cupboardLogs), Object.class, false, new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                HomeManager.getInstance().clearCupboardLogs();
            }

            @Override
            public boolean onErrorr(ResultBean resultBean) {
                return true;
            }
        });
    }

    private static void registerDevice(final BaseActivity activity) {
        // Registration runs only while no device id is stored. After one success the id is saved
        // and later calls return here.
        String deviceId = (String) SpUtils.get(activity, "USER_INFO", "USER_INFO_DEVICE_ID", "");
        if (!TextUtils.isEmpty(deviceId))
            return;
        // The type is 1 when no user is stored and 0 when one is. For example, a fresh install
        // with no saved user sends 1.
        int deviceType = UserVo.get(activity) == null ? 1 : 0;
        // The id sent to the server is this device's ANDROID_ID.
        final String deviceId2 = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        activity.sendRequest(HomeManager.getInstance().getDevice(deviceId2, deviceType), String.class, false, new ResponseCallback<String>() {
            @Override
            public void onResponse(String object) {
                saveDeviceId(object);
            }

            public void saveDeviceId(String object) {
                // The value saved is the locally read ANDROID_ID (deviceId2), not the response
                // string.
                SpUtils.put(activity, "USER_INFO", "USER_INFO_DEVICE_ID", deviceId2);
            }

            @Override
            public boolean onErrorr(ResultBean resultBean) {
                return true;
            }
        });
    }

    /**
     * The request asks whether a new member card exists. The result is stored as a flag and the
     * member card tab dot is redrawn from it.
     */
    public static void loadMemberCardStatus(final BaseActivity activity) {
        activity.sendRequest(MemberCardManager.getInstance().requestHasNewCard(),
                String.class, false, new ResponseCallback<String>() {
                    @Override
                    public void onResponse(String object) {
                        parseHasNewCard(object);
                    }

                    public void parseHasNewCard(String object) {
                        try {
                            // optBoolean yields false when "hasNewCard" is absent. A malformed
                            // response throws JSONException, which is printed, and the stored flag
                            // stays as it was.
                            boolean hasNewCard = NBSJSONObjectInstrumentation.init(object).optBoolean("hasNewCard");
                            SpUtils.put(activity, "USER_INFO", "USER_INFO_MEMBER_CARD_HAS_NEW", hasNewCard);
                            MainHelper.refreshMemberCardTab(activity);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean onErrorr(ResultBean resultBean) {
                        return true;
                    }
                });
    }

    public static void refreshMemberCardTab(BaseActivity activity) {
        // The dot on tab 4 shows only when the user is logged in and the stored flag is true. A
        // logged-out user never sees it, whatever was stored.
        boolean hasNewCard = (Boolean) SpUtils.get(activity, "USER_INFO", "USER_INFO_MEMBER_CARD_HAS_NEW", false);
        boolean show = activity.isLoggedIn() ? hasNewCard : false;
        TabHost tabHost = (TabHost) activity.findViewById(android.R.id.tabhost);
        MainHelper.setTabUnreadPoint(tabHost, 4, show);
    }

    public static void loadCouponStatus(final BaseActivity activity, final ToggleState toggle) {
        // A fetch happens only when logged in and the toggle is not yet enabled. The success
        // callback enables the toggle, so later calls skip the network and redraw the button from
        // the stored flag.
        if (activity.isLoggedIn() && !toggle.getEnabled()) {
            fetchCouponTips(activity, toggle);
        } else {
            showCouponButton(activity);
        }
    }

    private static void fetchCouponTips(final BaseActivity activity, final ToggleState toggle) {
        activity.sendRequest(NoticeApi.getInstance().getCouponTips(),
                String.class, false, new ResponseCallback<String>() {
                    @Override
                    public void onResponse(String object) {
                        saveCouponTips(object);
                    }

                    public void saveCouponTips(String object) {
                        // The stored flag is true only when the response is exactly "1". For
                        // example, "0" or "true" stores false, which hides the button.
                        toggle.setEnabled(true);
                        SpUtils.put(activity, "USER_INFO", "USER_INFO_COUPON_TIPS",
                                object.equals("1"));
                        showCouponButton(activity);
                    }

                    @Override
                    public boolean onErrorr(ResultBean resultBean) {
                        return true;
                    }
                });
    }

    private static void showCouponButton(final BaseActivity activity) {
        // The flag defaults to false, so the button stays hidden until a fetch has stored true.
        boolean tips = (Boolean) SpUtils.get(activity, "USER_INFO", "USER_INFO_COUPON_TIPS", false);
        final GifImageButton couponButton = (GifImageButton) activity.findViewById(R.id.gif_coupon);
        couponButton.setImageResource(R.drawable.has_new_coupon);
        // The button and its click cover get the same visibility: visible only when logged in and
        // the flag is true, otherwise gone.
        couponButton.setVisibility(activity.isLoggedIn() && tips ? View.VISIBLE : View.GONE);
        final View coverView = activity.findViewById(R.id.gif_coupon_cover);
        coverView.setVisibility(!activity.isLoggedIn() || !tips ? View.GONE : View.VISIBLE);
        // A click hides both views and opens the coupon list. The stored tips flag is left as it
        // is.
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the whole handler body, so the
                // exit call must stay last.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                couponButton.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                Intent intent = new Intent(activity, CouponListActivity.class);
                activity.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public static void loadMedalInfo(final BaseActivity activity) {
        // Nothing happens for a logged-out user. When logged in, it triggers the credit task
        // "10010" and then loads medal data.
        if (activity.isLoggedIn()) {
            CreditTaskHelper.getInstance().triggerTask(activity, "10010");
            MedalManager.getInstance().load(activity);
        }
    }

    /**
     * Returns the first index whose tag equals the given one, or -1 when the array is null, the
     * tag is null or empty, or nothing matches. For example, tags {"a","b"} with tag "b" gives 1.
     */
    public static int indexOf(String[] tags, String tag) {
        if (tags == null)
            return -1;
        if (TextUtils.isEmpty(tag))
            return -1;
        for (int i = 0; i < tags.length; i++)
            if (tags[i].equals(tag))
                return i;
        return -1;
    }

    /**
     * 创建并设置Fragment
     */
    public static Fragment createFragment(BaseActivity activity, String className) {
        // The fragment is built by reflection through its public no-arg constructor. If the class
        // is missing, cannot be instantiated or its constructor is inaccessible, the trace is
        // printed and null is returned, so callers must handle null. The int extra "ToChild"
        // (default 0) is copied from the activity intent into the fragment's arguments.
        Fragment newFragment = null;
        try {
            int ToChild = activity.getIntent().getIntExtra("ToChild", 0);
            newFragment = (Fragment) Class.forName(className).newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("ToChild", ToChild);
            newFragment.setArguments(bundle);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return newFragment;
    }

    public static void showCreditDialogIfNeeded(BaseActivity activity) {
        showCreditDialog(activity);
    }

    private static void showCreditDialog(BaseActivity activity) {
        // This dialog appears once. The flag is written as true before the dialog is shown, so it
        // is not shown again even if showing fails.
        Boolean showed = (Boolean) SpUtils.get(activity, "USER_INFO", "USER_INFO_CREDIT_SHOWED", false);
        if (showed)
            return;
        SpUtils.put(activity, "USER_INFO", "USER_INFO_CREDIT_SHOWED", true);
        CreditDialog dialog = new CreditDialog(activity);
        // GrowingIO is notified after show in the same order as for the shortcut dialog, and at
        // most one report is made.
        dialog.show();
        // GrowingIO tracking of the shown dialog
        boolean tracked = false;
        if (VdsAgent.isRightClass("cn/lanlarex/www/ui/home/CreditDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/www/ui/home/CreditDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/www/ui/home/CreditDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("cn/lanlarex/www/ui/home/CreditDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    /**
     * One tab is added per title id, using tags[i] as its tag, so tags needs at least five
     * entries. The styling loop runs only after every tab is added, because updateTabStyle reads
     * the tab widget's children. It marks tab 0 as selected and the other tabs as not selected.
     */
    public static void setupTabs(BaseActivity activity, TabHost tabHost, String[] tags) {
        for (int i = 0; i < TAB_TITLE_IDS.length; i++) {
            TabHost.TabSpec tab = tabHost.newTabSpec(tags[i]);
            tab.setIndicator(createTabView(activity, TAB_ICON_IDS[i], TAB_TITLE_IDS[i]));
            tab.setContent(new EmptyTabContentFactory(activity));
            tabHost.addTab(tab);
        }
        for (int i = 0; i < TAB_TITLE_IDS.length; i++) {
            updateTabStyle(activity, tabHost, i, i == 0);
        }
    }

    /**
     * index picks both the tab widget child and the icon arrays, so it must be between 0 and 4. A
     * selected tab gets its second icon set and the theme text color, and an unselected tab gets
     * the plain icon and gray text.
     */
    public static void updateTabStyle(BaseActivity activity, TabHost tabHost, int index, boolean selected) {
        View tab = tabHost.getTabWidget().getChildAt(index);
        ImageView image = (ImageView) tab.findViewById(R.id.tab_image);
        TextView text = (TextView) tab.findViewById(R.id.tab_text);
        image.setBackgroundResource(selected ? TAB_ICON_SELECTED_IDS[index] : TAB_ICON_IDS[index]);
        text.setTextColor(activity.getResources().getColor(
                selected ? R.color.uw_new_theme_color : R.color.uw_text_color_gray));
    }

    public static View createTabView(BaseActivity activity, int iconResId, int titleResId) {
        // The view is inflated without a parent and is attached when the TabHost adds the tab. Its
        // title is limited to one line.
        View view = activity.getLayoutInflater().inflate(R.layout.tab_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_image);
        imageView.setBackgroundResource(iconResId);
        TextView title = (TextView) view.findViewById(R.id.tab_text);
        title.setText(activity.getResources().getString(titleResId));
        title.setMaxLines(1);
        return view;
    }

    public static void setTabUnreadPoint(TabHost tabHost, int index, boolean unread) {
        View tab = tabHost.getTabWidget().getChildAt(index);
        // The tab layout must contain the rc_unread_point view. The dot is set to GONE rather than
        // INVISIBLE when hidden.
        View point = tab.findViewById(R.id.rc_unread_point);
        point.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    /**
     * Every tag gets a new empty View as content, so the TabHost draws no content of its own for
     * any tab.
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
