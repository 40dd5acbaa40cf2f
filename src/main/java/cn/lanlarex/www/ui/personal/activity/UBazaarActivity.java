/*
 * Market screen that hosts a web page in a WebFragment and keeps an unread-notice badge up to
 * date. initContent sets the title, puts the notice row behind a login check, routes the search
 * box through UrlRouter, and places the fragment using the URL from buildMarketUrl. Between
 * onStart and onStop the activity listens to BadgeManager as an Observer and to one broadcast
 * action; both of these call refreshUnreadCount, as does onStart itself when signed in. That
 * method adds the server's unread count to a stored push count and shows the badge only when the
 * sum is positive.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.badge.BadgeManager;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.SnsManager;
import cn.lanlarex.www.ui.notice.activity.NoticeCenterActivity;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.utils.AppUtils;
import cn.lanlarex.www.utils.SPUtils;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class UBazaarActivity extends BaseActivity implements Observer {

    /**
     * Found in initContent; refreshUnreadCount writes the badge number and visibility here.
     */
    TextView unreadNoticeCountView;

    /**
     * Registered in onStart and unregistered in onStop, so broadcasts are handled only while the
     * screen is started.
     */
    private final BroadcastReceiver unreadCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshUnreadCount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ubazaar);
        initContent();
    }

    @Override
    public void initContent() {
        super.initContent();
        setHeadTitleRes(R.string.ubazaar);

        unreadNoticeCountView = (TextView) findViewById(R.id.feed_notice_no_read);

        findViewById(R.id.feed_notice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLogin(new LoginResultListener() {
                    @Override
                    public void loginResultListener() {
                        Intent intent = new Intent(UBazaarActivity.this, NoticeCenterActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        findViewById(R.id.tv_company_list_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search page is the market list page with the searchActive fragment.
                String url = UrlConstants.baseUrl + "market/list#searchActive";
                UrlRouter.getInstance().openUri(UBazaarActivity.this, url);
            }
        });


        Bundle bundle = new Bundle();
        bundle.putString("url", buildMarketUrl());
        WebFragment marketFragment = new WebFragment();
        marketFragment.setArguments(bundle);
        // replace, not add, so a recreated activity swaps in the new fragment instead of stacking
        // a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, marketFragment).commit();
    }

    private String buildMarketUrl() {
        String url = UrlConstants.baseUrl + "market/index";
        int currentVersionCode = AppUtils.getVersionCode(this);
        // The stored flag is read as a Boolean and defaults to false when absent.
        boolean hasShow = (Boolean) SPUtils.get(this, "USER_INFO", "SHOW_UXJ_ALERT", false);
        // The popup query is added only on version code 65 and only the first time; the flag is
        // saved at once, so later builds of the URL skip it.
        if (currentVersionCode == 65 && !hasShow) {
            url = url + "?isPopUp=1";
            SPUtils.put(this, "USER_INFO", "SHOW_UXJ_ALERT", true);
        }
        url = appendSourceApp(url);
        return url;
    }

    private void refreshUnreadCount() {

        // The reply is taken as raw JSON text and parsed in onResponse.
        requestData(SnsManager.getInstance().getUnreadNoticeCount(), String.class, false, new ResponseCallback<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    // The stored push count defaults to 0 and is added to the server count.
                    int unpushNotice = (Integer) SPUtils.get(UBazaarActivity.this, "USER_INFO", "USER_INFO_PUSH_COUNT", 0);

                    JSONObject response = new JSONObject(json);

                    // optInt gives 0 when the key is missing. For example, a server count of 3
                    // plus a stored 2 shows 5, while 0 plus 0 hides the badge.
                    int unreadCount = response.optInt("noticeUnReadCount");
                    unreadCount += unpushNotice;
                    unreadNoticeCountView.setVisibility(unreadCount <= 0 ? View.GONE : View.VISIBLE);
                    unreadNoticeCountView.setText(String.valueOf(unreadCount));

                } catch (JSONException e1) {
                    // JSON that cannot be parsed leaves the badge as it was.
                    e1.printStackTrace();
                }
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        BadgeManager.getInstance().addObserver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("UW_USER_NOTICE_UNREADCOUNT");
        registerReceiver(unreadCountReceiver, filter);
        // On start, the count is fetched only for a signed-in user; the observer and broadcast
        // paths fetch without this check.
        if (isLoggedIn()) {
            refreshUnreadCount();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Observer and receiver are removed here to match onStart, so each start registers them
        // once.
        BadgeManager.getInstance().deleteObserver(this);
        unregisterReceiver(unreadCountReceiver);
    }

    @Override
    public void update(Observable o, Object arg) {
        refreshUnreadCount();
    }
}
