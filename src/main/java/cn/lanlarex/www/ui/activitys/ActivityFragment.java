/*
 * Shows a web page for the activity tab by hosting a child WebFragment loaded with a fixed URL,
 * under a header whose back button is hidden. The WebFragment is given this fragment's Handler and
 * posts messages through it that dismiss the loading dialog and stop the pull-to-refresh spinner.
 * onFirstCreate must run after the view exists, since the header lookup goes through getView().
 * Each resume copies the web page's current url into the inherited url field and re-applies
 * cookies, and each pause stops cookie syncing and statistics tracking.
 */
package cn.lanlarex.www.ui.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.UrlConstants;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.utils.LogUtils;

import com.baidu.mobstat.StatService;

public class ActivityFragment extends BaseFragment {
    private String TAG = "ActivityFragment";
    private WebFragment webFragment;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message codes 2 and 1026 are handled the same way; any other code is ignored.
            switch (msg.what) {
                case 2:
                case 1026:
                    LoadingDialogs.dismissLoading(getActivity());
                    if (null != webFragment) {
                        webFragment.getSwipeLayout().stopRefreshing();
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d(TAG, "onCreateView() : enter");
        View view = initView(inflater, container, R.layout.activity_fragment_layout);
        return view;
    }

    @Override
    public void onFirstCreate() {
        initHeader();
        loadWebFragment();
    }

    private void loadWebFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", UrlConstants.ACTIVITY_URL);
        //设置是否从其他的地方跳转过来的
        bundle.putBoolean("isRedirect", false);
        // The handler is attached before the commit, so the web fragment has it from its first
        // message on.
        webFragment.setHandler(handler);
        webFragment.setArguments(bundle);
        ft.add(R.id.web_layout, webFragment);
        ft.commit();
    }

    private void initHeader() {
        TextView head_title = (TextView) getView().findViewById(R.id.head_title);
        View head_view_back = getView().findViewById(R.id.head_view_back);
        head_view_back.setVisibility(View.GONE);
        head_title.setText(getString(R.string.activity));
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(getActivity());
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(getActivity());
        // webFragment stays null until onFirstCreate has loaded it, so a resume before that skips
        // the cookie step.
        if (webFragment != null) {
            url = webFragment.url;
            setCookie();
        }
    }
}
