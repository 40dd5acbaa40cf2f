package cn.lanlarex.www.ui.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.ApiUrls;
import cn.lanlarex.www.ui.utility.WebFragment;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.ui.widget.MainTitleView;

import com.baidu.mobstat.StatService;

public class MainTitleWebFragment extends BaseFragment {

    private MainTitleView titleView;
    private String title;
    private WebFragment webFragment;

    private String webUrl;
    private boolean isHome;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both listed codes dismiss the loading dialog and finish the swipe refresh; any other
            // code passes through untouched.
            switch (msg.what) {
                case 1026:
                case 2:
                    LoadingDialogs.dismissLoading(getActivity());
                    // The field is null until loadWebFragment runs, so an early message only hides
                    // the loading dialog.
                    if (webFragment != null) {
                        webFragment.getSwipeLayout().finishRefresh();
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container, R.layout.fragment_main_title_web);
    }

    @Override
    public void onFirstCreate() {
        title = getString(R.string.field_field);
        webUrl = ApiUrls.workstageListUrl;
        isHome = true;

        // Each getter falls back to the same default used above. A bundle that carries only
        // EXTRA_URL keeps the field title and isHome true.
        if (getArguments() != null) {
            title = getArguments().getString("EXTRA_TITLE", getString(R.string.field_field));
            webUrl = getArguments().getString("EXTRA_URL", ApiUrls.workstageListUrl);
            isHome = getArguments().getBoolean("EXTRA_IS_HOME", true);
        }

        titleView = (MainTitleView) getView().findViewById(R.id.title);
        titleView.setTitle(title);
        loadWebFragment();
    }

    private void loadWebFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", webUrl);
        // The child gets the resolved URL and home flag under its own keys, and never redirects.
        bundle.putBoolean("isRedirect", false);
        bundle.putBoolean("isHome", isHome);
        // The handler is attached before the transaction commits, so completion messages from the
        // first page load reach this fragment.
        webFragment.setHandler(handler);
        webFragment.setArguments(bundle);
        ft.add(R.id.web_layout, webFragment);
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(getActivity());
        if (webFragment != null) {
            // Copying the child's current url lets the inherited setCookie use the page now shown
            // rather than workstageListUrl.
            url = webFragment.url;
            setCookie();
        }
    }
}
