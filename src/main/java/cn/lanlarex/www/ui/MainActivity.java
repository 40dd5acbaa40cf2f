package cn.lanlarex.www.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.observer.EventObservable;
import cn.lanlarex.businessbase.observer.UserEventObservable;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.update.VersionInfo;
import cn.lanlarex.update.UpdateHelper;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.base.AdvertFragmernt;
import cn.lanlarex.www.manager.api.ApiManager;
import cn.lanlarex.www.manager.api.CouponManager;
import cn.lanlarex.www.manager.api.FeedApi;
import cn.lanlarex.www.manager.advert.AdvertListener;
import cn.lanlarex.www.manager.advert.AdvertManager;
import cn.lanlarex.www.receiver.MessageReceiverFactory;
import cn.lanlarex.www.ui.activitys.ActivityFragment;
import cn.lanlarex.www.ui.feed.activity.CustomSocialityFragment;
import cn.lanlarex.www.ui.group.fragment.GroupNoticeFragment;
import cn.lanlarex.www.ui.group.fragment.GroupNoticeFragment2;
import cn.lanlarex.www.ui.home.fragment.FieldFragment;
import cn.lanlarex.www.ui.home.fragment.HomeFieldFragment;
import cn.lanlarex.www.ui.model.OpenDoorLogVo;
import cn.lanlarex.www.ui.personal.PersonalFragment;
import cn.lanlarex.www.ui.coupon.CouponListActivity;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.PreferenceHelper;
import cn.lanlarex.www.utils.ActivityUtils;

import com.brarevio.chat.ChatInitializer;
import com.brarevio.chat.ChatManager2;
import com.brarevio.chat.listener.ChatListener;
import com.brarevio.chat.receiver.NoticeBroadCastReceiver;
import com.brarevio.feed2.manager.FeedManager;
import com.brarevio.sociality.SocialityFragment;
import com.brarevio.user.manager.UserManager;
import com.baidu.mobstat.StatService;
import com.lanlarex.router.Router;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageButton;

public class MainActivity extends BaseActivity implements AdvertListener, GroupNoticeFragment.GroupNoticeListener, SocialityFragment.SocialityListener, Observer {
    /**
     * These four arrays are parallel and indexed by tab position. The class names double as
     * TabHost tags, fragment tags and the names createFragment instantiates. Position 1 must stay
     * the sociality tab and position 3 the message tab, because getChildAt(1) and getChildAt(3)
     * rely on it.
     */
    private static final int[] tabTitleIds = new int[]{R.string.home, R.string.feed, R.string.field_field, R.string.field_message, R.string.personal};
    private static final int[] tabIconIds = new int[]{R.drawable.main_home, R.drawable.main_feed, R.drawable.main_field, R.drawable.main_message, R.drawable.main_personal};
    private static final int[] tabIconSelectedIds = new int[]{R.drawable.main_home_press, R.drawable.main_feed_press, R.drawable.main_field_press, R.drawable.main_message_press, R.drawable.main_personal_press};
    private static final String[] tabFragmentNames = new String[]{HomeFieldFragment.class.getName(), CustomSocialityFragment.class.getName(), FieldFragment.class.getName(), GroupNoticeFragment2.class.getName(), PersonalFragment.class.getName()};


    public String currentTabTag;
    public String currentFragmentTag;

    private String logTag = "MainActivity";
    private List<String> tabTags;
    private TabHost tabHost;

    private int selectedTabIndex = 0;
    private int childTabIndex;
    private int currentTabIndex = -1;

    private long lastBackPressTime;

    private AdvertFragmernt advertFragment;

    private String scheme;

    /**
     * Message 2055 drops PersonalFragment's cached data and rebuilds its layout. Nothing happens
     * if that fragment was never created.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 2055:{
                    PersonalFragment fragment = (PersonalFragment) getSupportFragmentManager().findFragmentByTag(PersonalFragment.class.getName());
                    if(fragment != null) {
                        fragment.cachedData = null;
                        fragment.initLayout();
                    }
                }
                break;
            };
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("MainActivity onCreate");
        setContentView(R.layout.main_layout);
        ButterKnife.bind(this);

        initBase();

        FeedManager.getInstance().init(this);
        UserEventObservable.getInstance().addObserver(this);

        ActivityUtils.init(this);

        advertFragment = (AdvertFragmernt) getSupportFragmentManager().findFragmentById(R.id.fragment_advert);

        AdvertManager.getInstance().setListener(this);
        // The advert fragment is either shown or closed right away.
        if(AdvertManager.getInstance().hasAdvert()){
            AdvertManager.getInstance().showAdvert();
        }else{
            advertFragment.close();
        }

        // A "scheme" extra is routed only here at creation. onNewIntent does not read it.
        scheme = getIntent().getStringExtra("scheme");
        if(!TextUtils.isEmpty(scheme)){
            Router.getInstance().open((Context) this, scheme);
        }

        couponCover = findViewById(R.id.gif_coupon_cover);
        couponButton = (GifImageButton)findViewById(R.id.gif_coupon);
        couponButton.setImageResource(R.drawable.has_new_coupon);

        tabTags = Arrays.asList(tabFragmentNames);



        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();

        // Every tab selection passes through here. The sociality and message tabs switch only
        // after checkLogin reports success, and currentTabTag still names the last tab actually
        // shown until then. The ActivityFragment tag is not among tabFragmentNames, so that branch
        // only logs the event and never switches.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(final String tabTag) {
                if(TextUtils.equals(tabTag, ActivityFragment.class.getName())){
                    StatService.onEvent(MainActivity.this, "1700", getString(R.string.activity_button));
                }else if(TextUtils.equals(tabTag, CustomSocialityFragment.class.getName())){
                    checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            switchTab(tabTag);
                        }
                    });
                }else if(TextUtils.equals(tabTag, GroupNoticeFragment2.class.getName())){
                    checkLogin(new LoginResultListener() {
                        @Override
                        public void loginResultListener() {
                            switchTab(tabTag);
                        }
                    });
                }else{
                    switchTab(tabTag);
                }
            }
        });

        // Tabs must exist before setupTabClick reads child 1. The intent extras must be read
        // before the initial tab is chosen.
        setupTabs();
        setupTabClick();
        readIntentExtras(getIntent());

        if(tabHost != null) {
            // "ToMain" must be 0 to 4, or tabTags.get throws.
            currentTabTag = tabTags.get(selectedTabIndex);
            tabHost.setCurrentTabByTag(tabTags.get(selectedTabIndex));
        }

        NoticeBroadCastReceiver.connectAction = String.format(NoticeBroadCastReceiver.connectActionFormat, getPackageName());
        NoticeBroadCastReceiver.loginAction = String.format(NoticeBroadCastReceiver.loginActionFormat, getPackageName());
        ChatInitializer.init(getApplicationContext());
        ChatManager2.getInstance(MainActivity.this);
        ChatManager2.getInstance(MainActivity.this).setListener(new ChatListener(MainActivity.this));

        RongIM.setOnReceiveMessageListener(MessageReceiverFactory.create(this));

        // An absent preference counts as notifications on.
        boolean hasNewMessageNotify = (Boolean)PreferenceHelper.get(MainActivity.this, "USER_INFO", "USER_INFO_PUSH_MESSAGE", true);
        LanlaRexApp.getInstance().notificationQuietHours(hasNewMessageNotify);

        uploadOpenDoorLogs();
        fetchUserInfo();

        // loginFlag is 1 unless a user is already stored. It must be set before registerDevice
        // sends it.
        if(UserVo.get(this) != null){
            loginFlag = 0;
        }

        // The id is stored only after a successful registration, so an empty id makes every
        // onCreate register again.
        deviceId = (String)PreferenceHelper.get(this, "USER_INFO", "USER_INFO_DEVICE_ID", "");
        if(TextUtils.isEmpty(deviceId)){
            registerDevice();
        }
    }

    private UpdateHelper updateHelper;
    private void checkAppVersion(){
        http(ApiManager.getInstance().checkVersion(), VersionInfo.class, new ResponseCallback<VersionInfo>() {
            @Override
            public void onResponse(VersionInfo result) {
                updateHelper = new UpdateHelper(MainActivity.this).setChannel(LanlaRexApp.getInstance().getChannel());
                updateHelper.setVersionInfo(result);
                updateHelper.start("UCOMMUNE_");
            }
        });
    }

    private String deviceId;
    private int loginFlag = 1;
    private void registerDevice(){
        final String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        httpRequest(ApiManager.getInstance().registerDevice(androidID, loginFlag), String.class, false, new ResponseCallback<String>() {
            @Override
            public void onResponse(String result) {
                PreferenceHelper.put(MainActivity.this, "USER_INFO", "USER_INFO_DEVICE_ID", androidID);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return true;
            }
        });
    }

    private void setupTabClick(){
        final TabWidget tabWidget = tabHost.getTabWidget();
        // Child 1 is the sociality tab. Its own click listener makes a tap on the already selected
        // tab refresh the feed instead of doing nothing. Other taps still go through
        // setCurrentTabByTag and so through the login check.
        View sociality = tabWidget.getChildAt(1);
        sociality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.equals(tabHost.getCurrentTabTag(), CustomSocialityFragment.class.getName())){
                    tabHost.setCurrentTabByTag(CustomSocialityFragment.class.getName());
                }else{
                    CustomSocialityFragment sociality = (CustomSocialityFragment)getSupportFragmentManager().findFragmentByTag(CustomSocialityFragment.class.getName());
                    if(sociality != null) {
                        sociality.refresh();
                    }
                }
            }
        });
    }

    private boolean couponTipsLoaded = false;
    private void fetchUserInfo(){
        httpRequest(UserManager.getInstance().getUserInfo(), UserVo.class, false, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo result) {
                UserManager.saveUser(MainActivity.this, result);
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return true;
            }
        });
    }

    private void fetchCouponTips(){
        httpRequest(CouponManager.getInstance().getCouponTips(), String.class, false, new ResponseCallback<String>() {
            @Override
            public void onResponse(String result) {
                // The flag is set before the result is applied, so tips are fetched at most once
                // per activity instance. Only "1" turns the coupon button on.
                couponTipsLoaded = true;
                PreferenceHelper.put(MainActivity.this, "USER_INFO", "USER_INFO_COUPON_TIPS", result.equals("1"));
                refreshCouponView();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return true;
            }
        });

    }

    private GifImageButton couponButton;
    private View couponCover;
    private void refreshCouponView(){
        // An absent preference means the coupon button stays hidden.
        boolean couponShow = (Boolean)PreferenceHelper.get(MainActivity.this, "USER_INFO", "USER_INFO_COUPON_TIPS", false);

        couponButton.setVisibility(couponShow ? View.VISIBLE : View.GONE);
        couponCover.setVisibility(couponShow ? View.VISIBLE : View.GONE);

        // Tapping hides the button for now and opens the coupon list. The stored flag is
        // unchanged, so the next onStart shows it again while the flag is true.
        couponCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponButton.setVisibility(View.GONE);
                couponCover.setVisibility(View.GONE);
                Intent it = new Intent(MainActivity.this, CouponListActivity.class);
                startActivity(it);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("MainActivity onResume");
        if (updateHelper != null) {
            updateHelper.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When logged in and not yet fetched, the tips are fetched from the server. Otherwise only
        // the stored flag is applied.
        if(isLoggedIn() && !couponTipsLoaded) {
            fetchCouponTips();
        }else {
            refreshCouponView();
        }

        if(isLoggedIn()){
            EventObservable.getInstance().addObserver(this);
            refreshUnreadCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both observers are removed here and nowhere else.
        EventObservable.getInstance().deleteObserver(this);
        UserEventObservable.getInstance().deleteObserver(this);
        FeedManager.getInstance().clear();
        FeedManager.getInstance().release();

        releaseBase();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            readIntentExtras(intent);
            // An existing home or sociality fragment is told the child index directly, because its
            // arguments were fixed when it was created. Other tabs get only the top-level switch.
            if(selectedTabIndex == 0){
                HomeFieldFragment fragment = (HomeFieldFragment) getSupportFragmentManager().findFragmentByTag(HomeFieldFragment.class.getName());
                if(fragment != null){
                    fragment.selectTab(childTabIndex);
                }
            }else if(selectedTabIndex == 1){
                CustomSocialityFragment fragment = (CustomSocialityFragment) getSupportFragmentManager().findFragmentByTag(CustomSocialityFragment.class.getName());
                if(fragment != null){
                    fragment.selectTab(childTabIndex);
                }
            }
            if(tabHost != null) {
                tabHost.setCurrentTabByTag(tabTags.get(selectedTabIndex));
            }
        }
    }

    private void readIntentExtras(Intent intent) {
        selectedTabIndex = intent.getIntExtra("ToMain", 0);
        childTabIndex = intent.getIntExtra("ToChild", 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!handleBackPressed()) {
                // Two back presses within 2000 ms exit. Presses at 0 and 1500 ms exit; presses at
                // 0 and 2500 ms show the toast again. The current fragment gets the press first
                // and can consume it.
                long l = System.currentTimeMillis() - this.lastBackPressTime;
                if (l > 2000L) {
                    LanlaRexApp.showToastMessage(getString(R.string.press_exit));
                    this.lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }
            return true;
        }
        return true;
    }

    /**
     * True means the visible BaseFragment handled back itself.
     */
    private boolean handleBackPressed() {
        // Fragment 进行的优先处理
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).onBackPressed();
        }
        return false;
    }

    /**
     * Ordered on purpose: the old fragment is looked up under the previous currentFragmentTag
     * before that field is overwritten. The old fragment is detached rather than removed, so it
     * keeps its tag and can be re-attached later. commitAllowingStateLoss lets this run from a
     * login callback after state was saved, but such a change is lost if the activity is restored.
     */
    private void switchTab(final String tabTag) {
        currentTabTag = tabTag;

        tabHost.setCurrentTabByTag(tabTag);
        setCurrentTab(tabTags.indexOf(tabTag));

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment currentFmt = fm.findFragmentByTag(currentFragmentTag);

        currentFragmentTag = tabTag;
        Fragment nextFmt = fm.findFragmentByTag(currentFragmentTag);

        if (currentFmt != null && nextFmt != currentFmt) {
            ft.detach(currentFmt);
        }
        if (nextFmt == null) {
            nextFmt = createFragment(tabTag);
            ft.replace(R.id.realtabcontent, nextFmt, currentFragmentTag);
        } else {
            ft.attach(nextFmt);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * The tag must be a fully qualified Fragment class name with a public no-argument constructor.
     * A reflection failure is printed, and null is returned. The child index travels in the
     * "ToChild" argument, so a newly created fragment opens on it.
     */
    private Fragment createFragment(String tag) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) Class.forName(tag).newInstance();
            Bundle arguments = new Bundle();
            arguments.putInt("ToChild", childTabIndex);
            fragment.setArguments(arguments);
            bindFragmentListener(fragment);
            return fragment;

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindFragmentListener(Fragment fragment) {
        if (fragment != null) {
            if (fragment instanceof CustomSocialityFragment) {
                CustomSocialityFragment fm = ((CustomSocialityFragment) fragment);
                fm.setListener(this);
            }else if(fragment instanceof GroupNoticeFragment){
                GroupNoticeFragment fm = ((GroupNoticeFragment)fragment);
                fm.setListener(this);
            }
        }
    }

    /**
     * -1 means no tab is highlighted. indexOf gives -1 for a tag outside tabTags, so nothing gets
     * selected then. The previous tab is unstyled only when it differs and is valid.
     */
    public void setCurrentTab(int currentIndex) {
        if (currentIndex != currentTabIndex && currentTabIndex != -1) {
            updateTabStyle(currentTabIndex, false);
        }
        if (currentIndex != -1)
            updateTabStyle(currentIndex, true);
        currentTabIndex = currentIndex;
    }

    private void updateTabStyle(int index, boolean isSelected) {
        final View tabView = tabHost.getTabWidget().getChildAt(index);
        final ImageView imageView = (ImageView) tabView.findViewById(R.id.tab_image);
        final TextView textView = (TextView) tabView.findViewById(R.id.tab_text);

        int imageResId = isSelected ? tabIconSelectedIds[index] : tabIconIds[index];
        imageView.setBackgroundResource(imageResId);

        int textColorId = isSelected ? R.color.uw_new_theme_color : R.color.uw_text_color_gray;
        textView.setTextColor(getResources().getColor(textColorId));
    }

    private void setupTabs() {
        for (int i = 0; i < tabIconIds.length; i++) {
            TabSpec tabSpec = tabHost.newTabSpec(tabTags.get(i));
            tabSpec.setIndicator(createTabView(tabIconIds[i], tabTitleIds[i]));
            // Each tab gets a blank view. The visible content is the fragment placed in
            // realtabcontent by switchTab.
            tabSpec.setContent(new EmptyTabContentFactory(getBaseContext()));
            tabHost.addTab(tabSpec);
        }

        // Tab 0 starts highlighted, while currentTabIndex stays -1 until the first switchTab.
        for (int i = 0; i < tabIconIds.length; i++) {
            updateTabStyle(i, (i == 0 ? true : false));
        }

    }

    private View createTabView(int iconResId, int textResId) {
        View view = getLayoutInflater().inflate(R.layout.tab_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_image);
        imageView.setBackgroundResource(iconResId);

        TextView textView = (TextView) view.findViewById(R.id.tab_text);

        String tabTitle = getResources().getString(textResId);

        textView.setText(tabTitle);

        textView.setMaxLines(1);

        return view;
    }

    private void refreshUnreadCount() {
        httpRequest(FeedApi.getInstance().getNoticeUnreadCount(), String.class, false, new ResponseCallback<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    // The badge is the stored push count plus the server's count. For example, 3
                    // stored plus 2 from the server gives "5", and a total of 0 hides it. A
                    // missing "noticeUnReadCount" counts as 0.
                    int count = (Integer) PreferenceHelper.get(MainActivity.this, "USER_INFO", "USER_INFO_PUSH_COUNT", 0);
                    JSONObject object = new JSONObject(result);
                    int countOther = object.optInt("noticeUnReadCount");
                    TextView tv = (TextView)tabHost.getTabWidget().getChildAt(3).findViewById(R.id.rc_unread_message);
                    tv.setVisibility(count+countOther > 0 ? View.VISIBLE : View.GONE);
                    tv.setText(String.valueOf(count+countOther));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return true;
            }
        });
    }

    @Override
    public void onUpdateRequest() {
        checkAppVersion();
    }

    @Override
    public void updateUnreadPoint(int count) {
        TextView tv = (TextView)tabHost.getTabWidget().getChildAt(1).findViewById(R.id.rc_unread_point);
        tv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void update(Observable observable, Object data) {
        if(observable instanceof UserEventObservable){
            // 2: user logged out
            if((Integer)data == 2){
                updateUnreadCount(0);
                updateUnreadPoint(0);
                return;
            }
        }
        refreshUnreadCount();
    }

    @Override
    public void updateUnreadCount(int unreadCount) {
        int count = (Integer)PreferenceHelper.get(this, "USER_INFO", "USER_INFO_PUSH_COUNT", 0);
        TextView tv = (TextView)tabHost.getTabWidget().getChildAt(3).findViewById(R.id.rc_unread_message);
        tv.setVisibility(count+unreadCount > 0 ? View.VISIBLE : View.GONE);
        tv.setText(String.valueOf(count+unreadCount));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 519: returned from the login page
        if(requestCode == 519 && resultCode != RESULT_OK) {
            tabHost.setCurrentTabByTag(currentTabTag);
        }
    }

    /**
     * The secondary logs are attempted only when the primary list is non-empty, because of the
     * early return. Each list is cleared only after its own upload succeeds, so after a failure
     * the logs are sent again on the next create. The two requests are not chained.
     */
    private void uploadOpenDoorLogs(){
        ArrayList<OpenDoorLogVo> logs = ApiManager.getInstance().getOpenDoorLogs();
        if(logs == null || logs.isEmpty())return;
        httpRequest(ApiManager.getInstance().uploadOpenDoorLogs(logs), Object.class, false, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object result) {
                ApiManager.getInstance().clearOpenDoorLogs();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return true;
            }
        });

        ArrayList<OpenDoorLogVo> logsVo = ApiManager.getInstance().getSecondaryOpenDoorLogs();
        if(logsVo == null || logsVo.isEmpty())return;

        httpRequest(ApiManager.getInstance().uploadSecondaryOpenDoorLogs(logsVo), Object.class, false, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object result) {
                ApiManager.getInstance().clearSecondaryOpenDoorLogs();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return true;
            }
        });
    }

    /**
     * An empty {@link TabContentFactory}.
     */
    public class EmptyTabContentFactory implements TabContentFactory {

        private Context mContext;

        /**
         * Initializes the tab content factory.
         *
         * @param context
         *            the context.
         */
        public EmptyTabContentFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            return v;
        }
    }

}
