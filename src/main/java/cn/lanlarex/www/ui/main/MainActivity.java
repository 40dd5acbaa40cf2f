/*
 * Runs the app's main screen: a TabHost of five tabs kept in step with a non-swiping ViewPager
 * whose pages are the fragments in the same order, with selectTab tying tab, tab styling and page
 * together. onCreate registers EventBus and foreground listeners, builds the tabs, syncs
 * door-opening quotations and shows at most one pop-up advert, then hands initServices to the
 * privacy dialog as its agree callback. Each onResume of a logged-in user with location and
 * Bluetooth on starts a 30-second BLE scan whose ticks match discovered MACs against the cached
 * open-door list. A "toOpenTheDoor" event then opens the door directly when exactly one match
 * exists and otherwise opens ScanActivity. Unread badges, order amounts and the open-door cache
 * come from three merged requests on every resume.
 */
package cn.lanlarex.www.ui.main;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.reformer.rfBleService.BleDevContext;
import cn.com.reformer.rfBleService.BleService;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.map.beans.LocationCityVo;
import cn.lanlarex.map.navigation.AMapLocator;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.adapter.FragmentListAdapter;
import cn.lanlarex.www.db.AdvBean;
import cn.lanlarex.www.db.QuotationsBean;
import cn.lanlarex.www.jumpBeans.JumpToCreditDialog;
import cn.lanlarex.www.listener.DownloadListener2;
import cn.lanlarex.www.manager.advert.OnAdvertDestroyListener;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.manager.api.ShopManager;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.buy.DismissCallback;
import cn.lanlarex.www.ui.dialog.AdvDialog;
import cn.lanlarex.www.ui.dialog.DoorDialogHelper;
import cn.lanlarex.www.ui.home.LocationPopup;
import cn.lanlarex.www.ui.home.fragment.FoundFragment;
import cn.lanlarex.www.ui.home.fragment.HomeFragment;
import cn.lanlarex.www.ui.home.fragment.NoticeCenterFragment;
import cn.lanlarex.www.ui.home.fragment.UmallFragment;
import cn.lanlarex.www.ui.model.AdvHttpBean;
import cn.lanlarex.www.ui.model.BluetoothPermissionsVo;
import cn.lanlarex.www.ui.model.BluetoothVo;
import cn.lanlarex.www.ui.model.intact.BlePermissionsResult;
import cn.lanlarex.www.ui.model.intact.MsgUnreadResult;
import cn.lanlarex.www.ui.model.intact.UgifOrderAmountResult;
import cn.lanlarex.www.ui.notice.NoticeApi;
import cn.lanlarex.www.ui.notice.model.MessageUnreadVo;
import cn.lanlarex.www.ui.personal.PersonalFragment;
import cn.lanlarex.www.ui.personal.models.UgiftOrderStatusAmountVo;
import cn.lanlarex.www.ui.privacy.AgreeCallback;
import cn.lanlarex.www.ui.privacy.PrivacyDialogs;
import cn.lanlarex.www.ui.qrcode.ScanActivity;
import cn.lanlarex.www.ui.utils.DateUtils;
import cn.lanlarex.www.utils.AppLogUtils;
import cn.lanlarex.www.utils.BluetoothPermissionUtil;
import cn.lanlarex.www.utils.DownLoadHelp;
import cn.lanlarex.www.utils.ForegroundManager;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ble.BleMacUtils;
import cn.lanlarex.www.utils.ble.BleSingleton;
import cn.lanlarex.www.utils.ble.OpenDoorCallBackListener;

import cn.lanlarex.urhttp.bean.ErrorBean;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.brarevio.update.ApkInstaller;
import com.brarevio.update.UpdateManager;
import com.brarevio.update.VersionInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.galnenia.urworkzkingutils.db.LitePalUtil;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;
import com.galnenia.urworkzkingutils.utils.AssetsReaderUtils;
import com.galnenia.urworkzkingutils.utils.ImageUtils;
import com.galnenia.urworkzkingutils.utils.PhoneZutil;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;
import com.galnenia.urworkzkingutils.widget.NoScrollViewPager;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import rx.Subscriber;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives location fixes, advert-dismiss, popup-dismiss and app foreground callbacks in addition
 * to its own lifecycle and EventBus events.
 */
public class MainActivity extends BaseActivity implements AMapLocator.LocationCallback,
    OnAdvertDestroyListener, DismissCallback, ForegroundManager.OnApplicationForegroundListener {

    /**
     * Fully qualified class names used as tab tags; a name's position is also its tab index, its
     * ViewPager page and its slot in fragments, and TabHostHelper.indexOfString maps a tag back to
     * that position.
     */
    private static final String[] TAB_FRAGMENT_NAMES = {
        UmallFragment.class.getName(), FoundFragment.class.getName(),
        HomeFragment.class.getName(), NoticeCenterFragment.class.getName(),
        PersonalFragment.class.getName(),
    };
    /**
     * -1 means no tab has been styled yet, so setCurrentTabIndex has nothing to unstyle on its
     * first call.
     */
    private int currentTabIndex = -1;
    /**
     * 标签切换组件
     */
    private TabHost tabHost;
    /**
     * Tag restored on the tab host when request 519 returns RESULT_OK.
     */
    private String currentFragmentTag;
    private List<Fragment> fragments;
    /**
     * Matched against scanned MACs in collectNearbyDevices; replaced from the
     * BluetoothPermissionUtil cache on resume and on "opendoor_list_refresh", or from the server
     * in loadOpenDoorList.
     */
    private List<BluetoothPermissionsVo> openDoorList = new ArrayList<>();//开门列表（持久化）
    /**
     * Rebuilt from scratch on every scan tick; openNearbyDoor decides from its size whether to
     * open directly or show the scan page.
     */
    private ArrayList<BluetoothPermissionsVo> nearbyDevices = new ArrayList<>();//可开门蓝牙列表
    /**
     * Set in onCreate so that only the first onResume selects the default tab, switches push
     * topics and fetches applet data.
     */
    private boolean pendingInit = false;
    /**
     * The device being opened; saveOpenDoorLog and the success dialog read its MAC and name, so it
     * must be set before BleSingleton.open is called.
     */
    private BluetoothPermissionsVo selectedDevice;
    /**
     * Set by the BLE result callback so the loading dialog's dismiss listener can tell a finished
     * attempt from a timeout; the listener resets it to false.
     */
    private boolean openFinished = false;
    /**
     * Filled by saveAdverts from the server or from LitePal on request failure; showAdvert only
     * looks at element 0.
     */
    List<AdvBean> adverts = new ArrayList<AdvBean>();
    private CountDownTimer scanTimer;
    /**
     * Location-permission prompt created in initServices when not both location permissions are
     * granted; selectTab shows it on the Home tab and hides it elsewhere, and onLocationSuccess
     * drops it.
     */
    private LocationPopup homeGuide;
    private FeedTypeDialog feedLoadingDialog;

    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    private String TAG = MainActivity.class.getSimpleName();
    private UpdateManager updateDialog;

    /**
     * Index 2 in TAB_FRAGMENT_NAMES, which is HomeFragment; used for the first page and the first
     * selected tab.
     */
    private int defaultTabIndex = 2;
    /**
     * Passed to DownLoadHelp; handleMessage is empty, so any message it posts has no effect here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initTabs, because initTabs configures vpMain.
        super.onCreate(savedInstanceState);
        LogUtils.step("MainActivity onCreate");
        setContentView(R.layout.main_layout);
        ButterKnife.bind(this);
        pendingInit = true;

        setTranslucentStatus();

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        FeedPostQueue.getInstance().init(this);
        ForegroundManager.getInstance().registerListener(this);
        // Creates fragments and tabHost, which selectTab, onResume and the fragment lookups below
        // all depend on.
        initTabs();
        TabHostHelper.handleScheme(this);
        TabHostHelper.refreshUserInfo(this);
        TabHostHelper.syncLoginData(this);
        syncQuotations();
        loadAdverts();

        // initServices is passed as the agree callback, so IM, push, location and the update check
        // are started through the privacy flow rather than directly here.
        PrivacyDialogs.showIfNotAgreed(this, this::initServices);
    }

    /**
     * Starts the SDK services and the update check, then shows homeGuide unless both location
     * permissions are granted.
     */
    private void initServices() {
        TabHostHelper.refreshMedals(this);
        LanlaRexApp.getInstance().initIM();
        LanlaRexApp.getInstance().initMiPush();
        LanlaRexApp.getInstance().initLocation();
        LanlaRexApp.getInstance().initAttestation();
        TabHostHelper.registerPushCountListener(this);
        checkAppUpdate();

        String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        int state = 0;
        // Counts how many of the two permissions PermissionHelper reports as 0; for example coarse
        // granted and fine denied gives state 1, so the prompt is shown.
        for (int i = 0; i < 2; i++) {
            if (PermissionHelper.checkPermission(locationPermissions, this, i) == 0) {
                state++;
            }
        }

        // 未获得全部定位权限时提示
        if (state != 2) {
            homeGuide = new LocationPopup(this);
            homeGuide.showAtAnchor(getWindow().getDecorView());
        }
    }

    /**
     * Saves the fix with a resolved city code and forwards it to HomeFragment at index 2;
     * homeGuide is dropped so later tab switches stop showing the location prompt.
     */
    @Override
    public void onLocationSuccess(String currentCity, String cityCode, double lat, double lon) {
        Log.e("定位的城市", "MainActivity   定位---位置信息---" + currentCity + "---" + cityCode + "----" + lat + "---" + lon);
        SpHandleZutil.saveLocationMsg(this, currentCity, lookupCityCode(currentCity, cityCode), lat, lon);

        HomeFragment homeFragment = (HomeFragment) fragments.get(2);
        if (homeFragment != null) {
            homeGuide = null;
            homeFragment.onLocationSuccess(currentCity, cityCode, lat, lon);
        }
    }

    /**
     * Reads allCityList.txt from assets, parses it as LocationCityVo JSON and returns the code of
     * the first city whose name contains currentCity or whose cityCode equals cityCode; for
     * example a list entry named "Suzhou City" matches currentCity "Suzhou".
     */
    private String lookupCityCode(String currentCity, String cityCode) {
        new ArrayList<>();
        String str = null;
        try (InputStream is = getResources().getAssets().open("allCityList.txt")) {
            // The buffer is sized from available() and filled by one read call before decoding as
            // UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            // byte buffer into a string
            str = new String(buffer, "utf8");
        } catch (IOException ignored) {
            ignored.printStackTrace();
        }
        Gson gson = new Gson();
        LocationCityVo locationCityVo = gson.fromJson(str, LocationCityVo.class);
        List<LocationCityVo.CitylistBean> citylist = locationCityVo.getCitylist();
        // Walks the list in file order, so the first matching entry wins even if a later one
        // matches more closely.
        for (int i = 0; i < citylist.size(); i++) {
            if (citylist.get(i).getName().contains(currentCity) ||
                    citylist.get(i).getCityCode().equals(cityCode))
                return citylist.get(i).getCode();
        }
        // Fallback code returned when no entry matches either test.
        return  "110000";
    }


    /**
     * On success the server list replaces the stored adverts and the server's date is used for the
     * validity check; on error the adverts last stored in LitePal are shown against the device's
     * current time.
     */
    private void loadAdverts() {

        requestData(UserManager.getInstance().getDialogBannerList(), AdvHttpBean.class, new ResponseCallback<AdvHttpBean>() {
            @Override
            public void onResponse(AdvHttpBean bean) {
                saveAdverts(bean);
                showAdvert(bean.getCurrentDate());
            }

            @Override
            public void onError(ErrorBean errorBean) {
                super.onError(errorBean);
                adverts = LitePalUtil.findAllData(AdvBean.class);
                showAdvert(DateUtils.getCurrentDateTime());
            }
        });
    }

    /**
     * 首页弹出广告点击穿透到广告点击界面处理
     *
     * @param currentTime
     */
    private void showAdvert(String currentTime) {

        // The first call after install only flips the flag and shows nothing, so adverts appear
        // from the second run onward.
        boolean isFristInstall = (boolean) SPUtils.get(this, "USER_INFO", "is_first_install", true);
        if (isFristInstall) {
            SPUtils.put(this, "USER_INFO", "is_first_install", false);
            return;
        }

        // A null or empty list shows nothing.
        if (adverts == null) {
            return;
        }

        //加载广告
        if (adverts.size() == 0) {
            return;
        }

        //加载广告
        if (adverts.size() > 0) {
            // Only the first advert is considered, however many the server returned.
            final AdvBean advert = adverts.get(0);
            final String bannerCode = advert.getBannerCode();

            //对比广告
            String advCodes = SpHandleZutil.getAdvCodes(MainActivity.this);

            //有效期
            String startDate = advert.getStartDate();
            String startTime = advert.getStartTime();
            String endDate = advert.getEndDate();
            String endTime = advert.getEndTime();

            // Start and end are joined as date + "-" + time and handed as strings to
            // DateUtils.isInTimeRange together with currentTime parsed to milliseconds.
            final String startDateTime = startDate + "-" + startTime;
            final String endDateTime = endDate + "-" + endTime;

            //广告图片
            String imagePath = advert.getImagel();

            // showAdvertDialog appends each shown banner code to the stored codes, so a banner
            // found here has already been shown and is skipped.
            if (advCodes.contains(bannerCode)) {
                return;
            }

            if (!DateUtils.isInTimeRange(DateUtils.parseDateTimeToMillis(currentTime), startDateTime, endDateTime)) {
                return;
            }

            final String imageUrl = imagePath;
            // For a GIF, a true flag stored under bannerCode means a previous download finished,
            // and the local copy under /uxjAdvert/ is shown; otherwise storage permission is
            // requested first.
            if (StringHandleZutil.imgIsGif(imagePath)) {
                if (SpHandleZutil.getBoolean(this, bannerCode)) {
                    String filepath = Environment.getExternalStorageDirectory() + "/uxjAdvert/" + ImageUtils.getFileName(imageUrl);
                    if (TextUtils.isEmpty(filepath)) {
                        filepath = imageUrl;
                    }
                    showAdvertDialog(advert, filepath, imageUrl, bannerCode);
                } else {
                    PermissionConstants.request(this, PermissionConstants.STORAGE, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // On grant the image is only downloaded and no dialog is shown in this
                            // call; a later showAdvert reads the stored flag and uses the local
                            // file.
                            downloadAdvertImage(imageUrl, bannerCode);
                        }

                        @Override
                        public void onDenied() {
                            // When storage is refused the GIF is shown straight from its URL.
                            showAdvertDialog(advert, imageUrl, imageUrl, bannerCode);
                        }
                    });
                }

            } else {
                showAdvertDialog(advert, imagePath, imageUrl, bannerCode);
            }
        }
    }

    /**
     * Shows the advert and records its banner code right away, so showAdvert skips it from then on
     * whether or not it was clicked.
     */
    private void showAdvertDialog(final AdvBean advert, String imagePath, String imageUrl, String bannerCode) {
        AdvDialog.show(this, new AdvDialog.AdvClickListener() {
            @Override
            public void onAdvClick(View v) {
                // A click on an advert without a link does nothing; otherwise UrlRouter opens the
                // link.
                if (TextUtils.isEmpty(advert.getLinkUrl())) {
                    return;
                }
                UrlRouter.getInstance().openUri(MainActivity.this, advert.getLinkUrl());
            }
        }, advert.getButtonType(), advert.getPercent(), imagePath, imageUrl);

        SpHandleZutil.saveAdvCodes(MainActivity.this, bannerCode);
    }

    /**
     * 下载广告图片
     *
     * @param imageUrl
     */
    private void downloadAdvertImage(final String imageUrl, final String bannerCode) {
        // The download runs on a new thread; the stored success flag is what showAdvert later
        // checks, and false leaves the download to be attempted again on a later run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownLoadHelp downLoadHelp = new DownLoadHelp(handler);
                downLoadHelp.downLoadFile(imageUrl, new DownloadListener2() {
                    @Override
                    public void onDownloadComplete(boolean success) {
                        SpHandleZutil.saveBoolean(MainActivity.this, bannerCode, success);
                    }
                });
            }
        }).start();
    }

    /**
     * A null response, null list or empty list leaves both the stored rows and adverts unchanged;
     * otherwise all stored AdvBean rows are replaced by the new list.
     */
    private void saveAdverts(AdvHttpBean httpBean) {

        if (httpBean == null) {
            return;
        }
        if (httpBean.getList() == null) {
            return;
        }
        if (httpBean.getList().size() == 0) {
            return;
        }

        LitePalUtil.deleteAllData(AdvBean.class);
        final List<AdvBean> ebeans = httpBean.getList();
        for (int i = 0, size = ebeans.size(); i < size; i++) {
            final AdvBean ebean = ebeans.get(i);
            ebean.save();
        }
        // Appends to adverts, which loadAdverts only fills once per activity, so showAdvert sees
        // the new list's first entry.
        adverts.addAll(ebeans);
    }

    /**
     * ToMain must be 0 to 4, since it indexes TAB_FRAGMENT_NAMES and fragments; it defaults to 0.
     * ToChild is used only by the Found (1) and Notice (3) tabs.
     */
    private void navigateFromIntent(Intent intent) {
        int tMain = intent.getIntExtra("ToMain", 0);
        int tChild = intent.getIntExtra("ToChild", 0);
        // selectTab needs tabHost; the pager is moved afterwards in any case.
        if (tabHost != null) {
            selectTab(TAB_FRAGMENT_NAMES[tMain]);
        }
        vpMain.setCurrentItem(tMain);
        // Only the Found (1) and Notice (3) fragments receive ToChild; for example ToMain 3 with
        // ToChild 1 opens the Notice tab on its child tab 1.
        switch (tMain) {
            case 0:
                break;
            case 1:
                FoundFragment foundFragment = (FoundFragment) fragments.get(tMain);
                if (foundFragment != null) foundFragment.selectTab(tChild);
                break;
            case 2:
                break;
            case 3:
                NoticeCenterFragment noticeFragment = (NoticeCenterFragment) fragments.get(tMain);
                if (noticeFragment != null) noticeFragment.selectTab(tChild);
                break;
            case 4:
                break;
        }
    }

    /**
     * A VersionInfo with needRemind 0 ends here; otherwise an UpdateManager is created and kept in
     * updateDialog, which onActivityResult and onRequestPermissionsResult later use for
     * installing.
     */
    private void checkAppUpdate() {
        requestData(HomeManager.getInstance().getAndroidUpdatePage(), VersionInfo.class, new ResponseCallback<VersionInfo>() {
            @Override
            public void onResponse(VersionInfo bean) {
                if (bean != null && bean.getNeedRemind() == 0) {
                    return;
                }
                updateDialog = new UpdateManager(MainActivity.this)
                    .setChannel(LanlaRexApp.getInstance().getChannel());
                updateDialog.checkUpdate(bean);
                updateDialog.setReturnedFromSettings(false);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // Request errors are absorbed by returning true with no other handling.
                return true;
            }
        });
    }

    /**
     * 选择标签
     *
     * @param tag
     */
    private void selectTab(String tag) {
        // The location prompt is shown only while the Home tab is current.
        if (homeGuide != null) {
            if (tag.equals("cn.lanlarex.www.ui.home.fragment.HomeFragment")) {
                homeGuide.showAtAnchor(getWindow().getDecorView());
            } else {
                homeGuide.dismiss();
            }
        }

        // Sets the static JumpToCreditDialog.isSnackbar flag to true only for this tag and to
        // false for any other.
        if (tag.equals("cn.lanlarex.www.ui.home.fragment.VipFragment")) {
            JumpToCreditDialog.isSnackbar = true;
        } else {
            JumpToCreditDialog.isSnackbar = false;
        }

        // If the tag differs from the current tab, TabHost calls the change listener, which routes
        // back into selectTab; that nested call finds the tab already current, so TabHost does not
        // notify again.
        tabHost.setCurrentTabByTag(tag);
        // The same looked-up index drives both the tab styling and the ViewPager page.
        setCurrentTabIndex(TabHostHelper.indexOfString(TAB_FRAGMENT_NAMES, tag));
        vpMain.setCurrentItem(TabHostHelper.indexOfString(TAB_FRAGMENT_NAMES, tag));
    }

    /**
     * 设置当前标签页索引
     *
     * @param index 当前被选中的标签索引
     */
    public void setCurrentTabIndex(int index) {
        // Unstyles the old tab only when it differs and exists, then styles the new one; for
        // example moving from 2 to 4 calls styleTab(2,false), then styleTab(4,true) and stores 4.
        if (index != currentTabIndex && currentTabIndex != -1) {
            TabHostHelper.styleTab(this, tabHost, currentTabIndex, false);
        }
        if (index != -1) {
            TabHostHelper.styleTab(this, tabHost, index, true);
        }
        currentTabIndex = index;
    }

    /**
     * 初始化标签页
     */
    private void initTabs() {
        // The order here must match TAB_FRAGMENT_NAMES, because other methods cast
        // fragments.get(0), get(2) and get(4) to UmallFragment, HomeFragment and PersonalFragment
        // by position.
        fragments = new ArrayList<>();
        fragments.add(new UmallFragment());
        fragments.add(new FoundFragment());
        fragments.add(new HomeFragment());
        fragments.add(new NoticeCenterFragment());
        fragments.add(new PersonalFragment());
        // The adapter pages through fragments in list order, matching TAB_FRAGMENT_NAMES
        // positions.
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vpMain.setAdapter(adapter);
        // Keeping four pages off screen lets all five tabs stay alive at once, so the fragments in
        // fragments keep their state while the user switches tabs.
        vpMain.setOffscreenPageLimit(4);
        // Opens on HomeFragment (index 2).
        vpMain.setCurrentItem(defaultTabIndex);

        tabHost = findViewById(android.R.id.tabhost);
        // setup() is required before tabs can be added to a TabHost found in a layout.
        tabHost.setup();
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(final String tabId) {
                //设置一个状态，判断当前页面是否在首页

                SharedPreferences preferences = LanlaRexApp.getInstance().getApplication()
                    .getSharedPreferences("EVENTBUS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                if (!isLoggedIn()) {
                    // Stores isMainPage as true when logged out and false when logged in,
                    // committed synchronously on every tab change.
                    editor.putBoolean("isMainPage", true);
                } else {
                    editor.putBoolean("isMainPage", false);
                }
                editor.commit();

                // The Notice tab is selected only from the login result callback, so without a
                // login the tab switch does not happen here.
                if (TextUtils.equals(tabId, NoticeCenterFragment.class.getName())) {
                    checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            selectTab(tabId);
                        }
                    });
                } else {
                    selectTab(tabId);
                }
            }
        });

        // Tabs are added after the listener is set, using the same names as tags.
        TabHostHelper.setupTabs(this, tabHost, TAB_FRAGMENT_NAMES);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent is ignored; otherwise ToMain/ToChild extras select the tab and
        // TabHostHelper may show the shortcut prompt.
        if (intent == null) {
            return;
        }
        navigateFromIntent(intent);
        TabHostHelper.showShortcutPromptIfNeeded(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act: 519 restores currentFragmentTag, 35 launches the APK
        // installer kept by updateDialog, 201 selects tab 1.
        if (requestCode == 519 && resultCode == Activity.RESULT_OK) {
            tabHost.setCurrentTabByTag(currentFragmentTag);
        } else if (requestCode == 35 && resultCode == Activity.RESULT_OK) {
            // Depends on checkAppUpdate having created updateDialog earlier.
            ApkInstaller apkInstaller = updateDialog.getDialog().getInstaller();
            apkInstaller.launchInstaller(apkInstaller.getApkPath());
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            tabHost.setCurrentTab(1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results reach HomeFragment only while tab 2 is current; results for other tabs are not
        // forwarded.
        if (tabHost.getCurrentTab() == 2) {
            HomeFragment fragment = (HomeFragment) fragments.get(2);
            if (fragment != null) fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // Any first grant result other than PERMISSION_GRANTED, or no result at all, opens the
        // install settings instead.
        if (34 == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateDialog.getDialog().installNow();
            } else {
                updateDialog.getDialog().getInstaller().openInstallSettings();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The current fragment may consume Back; otherwise the task moves to the background
        // instead of finishing this activity.
        if (consumeBackPress()) {
            return;
        }
        moveTaskToBack(true);
    }

    private boolean consumeBackPress() {
        // The current pager page indexes fragments directly; a fragment that is not a BaseFragment
        // never consumes Back.
        Fragment fragment = fragments.get(vpMain.getCurrentItem());
        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).onBackPressed();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the tab host in line with the pager page, which may have been changed while
        // paused.
        tabHost.setCurrentTab(vpMain.getCurrentItem());
        if (pendingInit) {
            pendingInit = false;
            selectTab(TAB_FRAGMENT_NAMES[defaultTabIndex]);
            // Leaves the topic of the other language and joins the current one; when
            // PhoneZutil.isChinese() is true "EN" is dropped and "CN" joined, otherwise the
            // reverse.
            MiPushClient.unsubscribe(getApplication(), PhoneZutil.isChinese() ? "EN" : "CN", null);
            MiPushClient.subscribe(getApplication(), PhoneZutil.isChinese() ? "CN" : "EN", null);
            fetchAppletsMsg();
        }
        // Every resume restarts the BLE scan and reloads badges and order amounts.
        resumeBleScan();
        loadUnreadCounts();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelScanTimer();
        // resumeBleScan rebinds on the next resume.
        BleSingleton.getInstance().unBind();
    }

    /**
     * Requires login, a non-off location mode and an enabled adapter; then reloads the cached
     * open-door list, rebinds BLE and starts a fresh scan window.
     */
    private void resumeBleScan() {
        if (!isLoggedIn()) {
            return;
        }
        if (!isLocationEnabled() || !isBluetoothEnabled()) {
            return;
        }
        openDoorList = BluetoothPermissionUtil.getData();
        BleSingleton.getInstance().reBind();
        startScanTimer();
    }

    private void cancelScanTimer() {
        if (scanTimer != null) {
            // CountDownTimer.cancel does not call onFinish, so it is called directly to stop the
            // device search; a second call from onStop finds scanTimer null and does nothing.
            scanTimer.cancel();
            scanTimer.onFinish();
            scanTimer = null;
        }
    }

    private void startScanTimer() {
        // When BleSingleton reports BLE unusable, neither search nor timer starts.
        if (!BleSingleton.getInstance().isBleEnable()) {
            return;
        }

        BleSingleton.getInstance().startSearchDevice();
        // A running timer is cancelled without its onFinish, so the search just started keeps
        // running under the new timer.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        // Ticks about once a second for 30 seconds, refreshing nearbyDevices each time, then stops
        // the search.
        scanTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                collectNearbyDevices();
            }

            @Override
            public void onFinish() {
                BleSingleton.getInstance().stopSearchDevice();
            }
        };
        scanTimer.start();
    }

    /**
     * Logged out, the Notice badge (tab 3) is hidden and PersonalFragment gets an empty amount
     * list; logged in, three requests run on the io scheduler and their results arrive on the main
     * thread.
     */
    private void loadUnreadCounts() {
        PersonalFragment fragment = (PersonalFragment) fragments.get(4);
        final ArrayList<UgiftOrderStatusAmountVo> list = new ArrayList<>();
        if (!isLoggedIn()) {
            TabHostHelper.setTabUnreadVisible(tabHost, 3, false);
            fragment.setOrderAmounts(list);
            return;
        }
        String mobile = (String) SPUtils.get(MainActivity.this, "USER_INFO", "USER_INFO_MOBILE", "");
        // With merge, an error from any source ends the whole stream, and onError does nothing, so
        // results not yet delivered are dropped.
        rx.Observable.merge(HomeManager.getInstance().getOfflinePermissions(mobile, 0, Integer.MAX_VALUE, true),
            NoticeApi.getInstance().getMessageIndex(true),
            ShopManager.getInstance().getOrderSummary(true))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Object>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(Object o) {
                    if (o instanceof BlePermissionsResult) {  // 缓存用户的开门列表
                        cacheBlePermissions((BlePermissionsResult) o);

                    } else if (o instanceof MsgUnreadResult) {  //  未读私信
                        showUnreadBadge((MsgUnreadResult) o);

                    } else if (o instanceof UgifOrderAmountResult) { // 查询订单

                        showOrderAmounts((UgifOrderAmountResult) o);
                    }
                }

            });

    }

    /**
     * 如果订单状态大于0则显示对应的角标数字
     *
     * @param result
     */
    private void showOrderAmounts(UgifOrderAmountResult result) {
        // A missing or empty list leaves the amounts PersonalFragment already shows.
        if (result == null || result.getData() == null || result.getData().isEmpty()) {
            return;
        }
        ArrayList<UgiftOrderStatusAmountVo> list = result.getData();
        PersonalFragment fragment = (PersonalFragment) fragments.get(4);
        fragment.setOrderAmounts(list);
    }

    /**
     * 如果未读数大于0则显示红点
     *
     * @param result
     */
    private void showUnreadBadge(MsgUnreadResult result) {
        if (result == null || result.getData() == null) {
            return;
        }
        MessageUnreadVo data = result.getData();

        // Sums five unread counters; for example 2, 0, 1, 0, 0 gives 3 and shows the tab 3 badge,
        // while all zeros hide it.
        int unreadCount = data.getAt() + data.getReplay() + data.getStar() + data.getCompany() + data.getCircle();
        TabHostHelper.setTabUnreadVisible(tabHost, 3, unreadCount > 0);
    }

    private void cacheBlePermissions(BlePermissionsResult result) {
        if (result == null || result.getData() == null) {
            return;
        }
        // Only updates the cache; openDoorList picks it up on the next resume or
        // "opendoor_list_refresh" event.
        BluetoothPermissionUtil.cacheData(this, result.getData());
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelScanTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the locator and empties and pauses the feed post queue before cancelling
        // pending requests.
        AMapLocator.getInstance().destroy();
        FeedPostQueue.getInstance().clearAll();
        FeedPostQueue.getInstance().pause();
        cancelRequests();

        // "app_restart" may already have unregistered this activity, so the check avoids a second
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 前后台切换回调
     *
     * @param isForeground true 前台  false 后台
     */
    @Override
    public void isForeground(boolean isForeground) {
        if (isForeground) {
            // Medals are refreshed only on return to the foreground; going to the background does
            // nothing.
            TabHostHelper.refreshMedals(this);
        }
    }

    @Override
    public void onAdvertDestory() {
        // After the advert closes, the privacy flow runs again and, on agreement, medals and the
        // update check follow.
        PrivacyDialogs.showIfNotAgreed(this, new AgreeCallback() {
            @Override
            public void onAccess() {
                TabHostHelper.refreshMedals(MainActivity.this);
                checkAppUpdate();
            }
        });
    }

    /**
     * 从服务器获取开门列表
     */
    private void loadOpenDoorList() {
        String phone = (String) SPUtils.get(MainActivity.this, "USER_INFO", "USER_INFO_MOBILE", "");
        requestData(HomeManager.getInstance().getOfflinePermissions(phone, 0, Integer.MAX_VALUE), BluetoothVo
            .class, false, new ResponseCallback<BluetoothVo>() {
            @Override
            public void onResponse(BluetoothVo vo) {
                // Caches the full response and switches openDoorList to its permissions at once,
                // so the next scan tick already matches against the new list.
                BluetoothPermissionUtil.cacheData(MainActivity.this, vo);
                openDoorList = vo.getPermissions();
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                return true;
            }
        });
    }

    /**
     * 可开门的蓝牙列表 (暂存) 供主界面静默开门回调
     */
    private void collectNearbyDevices() {
        BleService.RfBleKey rfBleKey = BleSingleton.getInstance().getRfBleKey();
        // Without a key the previous nearbyDevices is left unchanged.
        if (rfBleKey == null) {
            return;
        }
        ArrayList<BleDevContext> discoveredDevices = rfBleKey.getDiscoveredDevices();
        nearbyDevices.clear();
        // Keeps only devices whose MAC BleMacUtils.checkEnter finds in openDoorList; for example
        // discovered A, B and C with only B listed leaves nearbyDevices as [B].
        for (BleDevContext k : discoveredDevices) {
            BluetoothPermissionsVo enter = BleMacUtils.checkEnter(k.mac, openDoorList);
            if (enter != null) {  //    来自数据库开门列表
                nearbyDevices.add(enter);
                LogUtils.e("蓝牙--main-有效设备---" + k.address);
            }
        }

    }

    /**
     * 当存在一个可开门的设备,直接开门 ,如果存在多个,进入扫描界面,
     */
    private void openNearbyDoor() {
        // Zero or several matches both open the scan page; only exactly one match is opened
        // directly.
        if (nearbyDevices.size() != 1) {
            openScanPage();
        } else {
            BluetoothPermissionsVo vo = nearbyDevices.get(0);
            selectedDevice = vo;
            connectAndOpenDoor(vo);
        }
    }


    private void connectAndOpenDoor(BluetoothPermissionsVo vo) {
        ProgressDialogNewUtil.showLoading(MainActivity.this, getResources().getString(R.string.str_opening), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismissal after the BLE result only resets the flag; a dismissal without one
                // opens the scan page when the loading dialog reports a timeout.
                if (openFinished) {
                    openFinished = false;
                    return;
                }
                if (ProgressDialogNewUtil.isTimeOut()) {
                    openScanPage();
                }
            }
        });
        //开始连接开锁
        selectedDevice = vo;
        BleSingleton.getInstance().open(vo.getMac(), new OpenDoorCallBackListener() {
            @Override
            public void onCallBack(final int code) {
                ProgressDialogNewUtil.dismiss(MainActivity.this);
                LogUtils.e("蓝牙返回值----" + code);
                openFinished = true;
                // The result is handled on the main thread because it shows dialogs and starts
                // activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (code) {
                            case 0://  开门成功
                                BluetoothPermissionUtil.isOnline(MainActivity.this);

                                List<QuotationsBean> allData = LitePalUtil.findAllData(QuotationsBean.class);
                                // Picks a random quotation index from 0 to size-1; with 10 stored
                                // quotations it is 0 to 9.
                                int num = (int) (Math.random() * allData.size());
                                // No dialog is shown once the activity is finishing.
                                if (isFinishing()) {
                                    return;
                                }
                                DoorDialogHelper.showOpenDoorSuccess(MainActivity.this, new DoorDialogHelper.DoorDialogListener() {
                                    @Override
                                    public void onShare(View view) {
                                        showFeedLoading(MainActivity.this);
                                    }

                                    @Override
                                    public void onCancel(View view) {

                                    }
                                }, selectedDevice.getName(), allData.get(num).getStr());

                                saveOpenDoorLog(StringHandleZutil.concat(getString(R.string.open_the_door_message), code));


                                break;
                            // Code 4 opens the scan page without writing a log; any other non-zero
                            // code logs the code and then opens the scan page.
                            case 4:
                                openScanPage();
                                break;
                            default:
                                saveOpenDoorLog(StringHandleZutil.concat(getString(R.string.scan_open_ble), code));

                                openScanPage();
                                break;
                        }
                    }
                });
            }
        });
    }

    private void saveOpenDoorLog(String msg) {
        // Writes a device-open log for selectedDevice's MAC and the user's mobile, with the
        // message suffixed by "_1".
        UserVo userVo = UserVo.get(MainActivity.this);
        BleSingleton.getInstance().commitDeviceOpenLog(AppLogUtils.createDeviceOpenLog(
            this,
            selectedDevice.getMac(),
            userVo.getMobile(),
            4,
            0,
            msg + "_1"));
    }

    public boolean isLocationEnabled() {
        // From KitKat on, a LOCATION_MODE of 0 means location is off and a missing setting counts
        // as off; earlier versions check that the allowed-providers string is not empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE) != 0;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return !TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }

    private boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Devices without a Bluetooth adapter count as disabled.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 实例一组开门语录  缓存到本地数据库  (支持自我更新)
     */
    private void syncQuotations() {
        // With the update flag set, the server list replaces all rows with ids 0 to n-1 and clears
        // the flag; the flag stays set on error, so the fetch is tried again next time.
        if (SpHandleZutil.getBoolean(this, SpHandleZutil.quotationUpdate)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            requestData(HomeManager.getInstance().getAppQuotations(), type, new ResponseCallback<ArrayList<String>>() {
                @Override
                public void onResponse(ArrayList<String> list) {
                    LogUtils.e("开门语录----list-----" + list.size());
                    SpHandleZutil.saveBoolean(MainActivity.this, SpHandleZutil.quotationUpdate, false);
                    LitePalUtil.deleteAllData(QuotationsBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        QuotationsBean quotations = new QuotationsBean();
                        quotations.setId(i);
                        quotations.setStr(list.get(i));
                        quotations.save();
                    }
                    // If the server returned an empty list, the asset defaults are loaded so the
                    // success dialog has quotations to draw from.
                    if (LitePalUtil.findAllData(QuotationsBean.class).isEmpty()) loadDefaultQuotations();
                }

                @Override
                public boolean onErrorr(ErrorBean errorBean) {
                    // On error, defaults are loaded only when the table is empty, keeping any
                    // earlier server quotations.
                    if (LitePalUtil.findAllData(QuotationsBean.class).isEmpty()) loadDefaultQuotations();
                    return super.onErrorr(errorBean);
                }
            });
        } else if (LitePalUtil.findAllData(QuotationsBean.class).isEmpty()) {
            loadDefaultQuotations();
        }
    }

    /**
     * 如果更新数据失败，使用默认
     */
    private void loadDefaultQuotations() {
        // Replaces all rows with each entry of dailyGreetings.txt from assets, ids starting at 0.
        LitePalUtil.deleteAllData(QuotationsBean.class);
        String[] arr = AssetsReaderUtils.initAssets(this, "dailyGreetings.txt");
        for (int j = 0; j < arr.length; j++) {
            QuotationsBean quotations = new QuotationsBean();
            quotations.setId(j);
            quotations.setStr(arr[j]);
            quotations.save();
        }
    }

    private void showFeedLoading(Context context) {
        // The dialog is created once, with the first context passed, and reused on later shares.
        if (feedLoadingDialog == null) {
            feedLoadingDialog = new FeedTypeDialog(context);
        }
        feedLoadingDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(String event) {
        if (event.equals("toOpenTheDoor")) {
            // With location off, Bluetooth off or no open-door list, plain ScanActivity starts;
            // otherwise the result of the latest scan ticks decides in openNearbyDoor.
            if (!isLocationEnabled() || !isBluetoothEnabled() || openDoorList == null || openDoorList.isEmpty()) {
                startActivity(new Intent(this, ScanActivity.class));
                return;
            }
            openNearbyDoor();
        } else if (event.equals("for_opendoor_list")) {
            LogUtils.e("蓝牙 -main - 前台");
        } else if (event.equals("app_restart")) {
            // Unregisters so this activity gets no further events; onDestroy then skips the
            // unregister.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } else if (event.equals("opendoor_list_update")) { //更新开门列表
            // A list update only reloads from the server while logged in.
            if (isLoggedIn()) {
                loadOpenDoorList();
            }
        } else if (event.equals("opendoor_list_refresh")) {//刷新开门记录
            openDoorList = BluetoothPermissionUtil.getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(LoginResultModel loginResultModel) {
        // Login reloads the open-door list and switches the push topic by language; logout clears
        // the cached BLE permissions.
        if (loginResultModel.isLogined()) {
            //用户登录成功，刷新open door列表
            loadOpenDoorList();
            MiPushClient.unsubscribe(getApplication(), PhoneZutil.isChinese() ? "EN" : "CN", null);
            MiPushClient.subscribe(getApplication(), PhoneZutil.isChinese() ? "CN" : "EN", null);
        } else {
            BluetoothPermissionUtil.clearData(this);
        }
    }

    private void openScanPage() {
        Intent intent = new Intent(this, ScanActivity.class);
        // Type 4 marks launches from this activity's door flow; the direct start in onReceiveMsg
        // passes no type.
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    @Override
    public void onPopupDismissed() {
        // The Umall fragment refreshes its cart count and clears its skuPopupShown flag once the
        // popup closes.
        UmallFragment umallFragment = (UmallFragment) fragments.get(0);
        if (umallFragment != null) {
            umallFragment.refreshCartNum();
            umallFragment.skuPopupShown = false;
        }
    }

    private void fetchAppletsMsg() {
        // Runs once per activity from the first onResume and stores the raw response string under
        // SpHandleZutil.appletsMsg; errors are absorbed.
        requestData(HomeManager.getInstance().getMiniPrograms(), String.class, false, new ResponseCallback<String>() {

            @Override
            public void onResponse(String appletsMsg) {
                SpHandleZutil.saveString(MainActivity.this, SpHandleZutil.appletsMsg, appletsMsg);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                return true;
            }
        });
    }

    /**
     * Location failures are ignored, so homeGuide stays in place until a later fix arrives.
     */
    @Override
    public void onLocationFail(int errorCode) {
    }

}
